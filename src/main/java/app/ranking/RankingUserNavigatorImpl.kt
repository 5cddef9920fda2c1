/*
 * Opens RankingUserActivity with a bundle carrying the user challenge id and the challenge id
 * under the activity's fully qualified extra keys. bundleWithLong creates the bundle with the user
 * challenge id, and putLong then adds the challenge id to that same bundle before launch.
 */
package app.ranking

import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import app.lineup.selectplayer.ChainHelper
import com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity

class RankingUserNavigatorImpl : RankingUserNavigator {

    override fun openRankingUser(activity: FragmentActivity, userChallengeId: Long, challengeId: Long) {
        ActivityLauncher.launchActivity(
            activity,
            RankingUserActivity::class.java,
            false,
            ChainHelper.bundleWithLong(
                "com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity.EXTRA_KEY_USER_CHALLENGE_ID",
                userChallengeId
            )
                .apply {
                    putLong(
                        "com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity.EXTRA_KEY_CHALLENGE_ID",
                        challengeId
                    )
                }
        )
    }
}
