/*
 * Implements the navigator by handing ActivityLauncher the ZennoDexActivity class and a bundle
 * that holds the challenge id.
 */
package app.zennodex

import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import app.lineup.selectplayer.ChainHelper
import com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity

/**
 * Starts the ZennoDex with the division challenge's id as a long extra.
 */
class RankingNavigatorImpl : RankingNavigator {

    companion object {
        /**
         * The key is the activity's full class name plus a suffix; any code reading the id must
         * use this same string.
         */
        const val EXTRA_KEY_CHALLENGE_ID =
            "com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity.EXTRA_KEY_CHALLENGE_ID"
    }

    override fun openZennoDex(activity: FragmentActivity, challengeId: Long) {
        ActivityLauncher.launchActivity(
            activity,
            ZennoDexActivity::class.java,
            false,
            ChainHelper.bundleWithLong(EXTRA_KEY_CHALLENGE_ID, challengeId)
        )
    }
}
