package util

import app.user3.User

/** Whether the AR scene should expect the avatar to come in: the user's outfit has items to show. */
fun expectsTransition(user: User): Boolean = user.outfit?.items?.isNotEmpty() == true
