/*
 * Declares how to open the ranking screen for a user challenge within a challenge.
 */
package app.ranking

import androidx.fragment.app.FragmentActivity

interface RankingUserNavigator {

    fun openRankingUser(activity: FragmentActivity, userChallengeId: Long, challengeId: Long)
}
