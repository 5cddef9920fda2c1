/*
 * Opens the challenge summary activity with the challenge and user ids packed into its extras.
 */
package app.challenges.summary

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity

class ChallengeSummaryNavigatorImpl : ChallengeSummaryNavigator {

    override fun openSummary(activity: FragmentActivity, challengeId: Long, userId: Long) {

        val bundle = bundleOf(ChallengeSummaryActivity.EXTRA_KEY_CHALLENGE_ID to challengeId)

        // Both ids are stored as longs under keys defined on the activity.
        bundle.putLong(ChallengeSummaryActivity.EXTRA_KEY_USER_ID, userId)

        ActivityLauncher.launchActivity(activity, ChallengeSummaryActivity::class.java, bundle = bundle)
    }
}
