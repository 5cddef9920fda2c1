package app.trivia

import app.user2.UserApi

/** The signed-in user as the server has it (the profile is always read from the server). */
internal fun UserApi.getUser(refresh: Boolean) = getUserProfile()
