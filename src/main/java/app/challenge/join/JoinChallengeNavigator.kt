/*
 * Opens the join-challenge dialog. Any dialog this navigator showed before is dismissed. A new
 * fragment then receives the challenge and user challenge as parcelable arguments and is shown
 * under a fixed tag.
 */
package app.challenge.join

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.challenge2.UserChallenge
import app.prize.Challenge
import java.lang.ref.WeakReference

class JoinChallengeNavigator : JoinChallengeLauncher {

  /**
   * Weak, so a dismissed or destroyed fragment can still be collected; get() then yields null and
   * the dismiss step is skipped.
   */
  var fragmentRef: WeakReference<JoinChallengeFragment>? = null

  override fun showJoinDialog(
    fragmentManager: FragmentManager,
    challenge: Challenge,
    userChallenge: UserChallenge
  ) {
    // Dismiss previous dialog if it exists
    fragmentRef?.get()?.dismiss()

    val fragment = JoinChallengeFragment().apply {
      arguments = Bundle().apply {
        putParcelable(JoinChallengeFragment.EXTRA_KEY_CHALLENGE, challenge)
        putParcelable(JoinChallengeFragment.EXTRA_KEY_USER_CHALLENGE, userChallenge)
      }
    }

    fragment.show(fragmentManager, TAG_JOIN_CHALLENGE_FRAGMENT)
    fragmentRef = WeakReference(fragment)
  }

  companion object {
    private const val TAG_JOIN_CHALLENGE_FRAGMENT =
      "com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.JoinChallengeNavigator.TAG_JOIN_CHALLENGE_FRAGMENT"
  }
}
