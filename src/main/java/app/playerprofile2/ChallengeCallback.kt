/*
 * Declares one call that shows a squad player's challenge, which may be null.
 */
package app.playerprofile2

import androidx.fragment.app.FragmentActivity
import app.challenge2.SquadPlayer
import app.prize.Challenge

interface ChallengeCallback {
    fun showChallenge(activity: FragmentActivity, player: SquadPlayer, challenge: Challenge?)
}
