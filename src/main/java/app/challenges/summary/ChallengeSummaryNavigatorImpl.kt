package app.challenges.summary

import androidx.fragment.app.z_2
import app.extensions.launch
import app.utils.bundleWithLong
import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity

class ChallengeSummaryNavigatorImpl : ChallengeSummaryNavigator {

    override fun openSummary(activity: z_2, challengeId: Long, userId: Long) {

        // Only the two ids travel in the extras, so the target screen has to load stats and
        // rewards itself.
        val bundle = bundleWithLong(ChallengeSummaryActivity.EXTRA_KEY_CHALLENGE_ID, challengeId)

        bundle.putLong(ChallengeSummaryActivity.EXTRA_KEY_USER_ID, userId)

        activity.launch(ChallengeSummaryActivity::class.java, bundle = bundle)
    }
}
