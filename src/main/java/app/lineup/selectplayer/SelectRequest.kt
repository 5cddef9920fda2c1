/*
 * Parcelable request for one slot choice: the challenge state at request time, slot position, code
 * prefix, slot count, and an optional chosen player.
 */
package app.lineup.selectplayer

import android.os.Parcelable
import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.prize.Challenge
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectRequest(
    val userChallengeAtRequest: UserChallenge,
    val challenge: Challenge,
    val selectedSlotPosition: Int,
    val slotCode: String,
    val slotMaxSpace: Int,
    val selectedPlayerXs: SquadPlayer?,
) : Parcelable
