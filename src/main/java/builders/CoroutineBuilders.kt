package builders

import app.user3.User
import kyc.needsKyc

/** Checks of the drop list. */
object CoroutineBuilders {

    /** The user has given the identity details (age and country) that buying drops needs. */
    fun isEligible(user: User): Boolean = !user.needsKyc()
}
