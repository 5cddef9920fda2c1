/*
 * Contract for opening the join-challenge dialog for a challenge and its user challenge.
 */
package app.challenge.join

import androidx.fragment.app.FragmentManager
import app.challenge2.UserChallenge
import app.prize.Challenge

interface JoinChallengeLauncher {
  fun showJoinDialog(
    fragmentManager: FragmentManager,
    challenge: Challenge,
    userChallenge: UserChallenge
  )
}
