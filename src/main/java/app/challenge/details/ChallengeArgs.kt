/*
 * Parcelable challenge arguments: either only a challenge id, or a loaded challenge together with
 * a user.
 */
package app.challenge.details

import android.os.Parcelable
import app.prize.Challenge
import app.user3.User
import kotlinx.parcelize.Parcelize

sealed class ChallengeArgs : Parcelable {

    @Parcelize
    data class WithId(val challengeId: Long) : ChallengeArgs()

    @Parcelize
    data class WithData(val challenge: Challenge, val user: User) : ChallengeArgs()
}
