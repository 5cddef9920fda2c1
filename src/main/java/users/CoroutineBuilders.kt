package users

import app.user3.User

/**
 * Picks which body type's 3-D files an avatar uses.
 */
object CoroutineBuilders {

    /** The user's body type ("MALE" or "FEMALE"); null when the user has not chosen one. */
    fun userCacheKey(user: User): String? = user.bodyType
}
