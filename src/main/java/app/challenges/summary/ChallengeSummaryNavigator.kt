/*
 * Declares how to open the summary for one challenge and user.
 */
package app.challenges.summary

import androidx.fragment.app.FragmentActivity

interface ChallengeSummaryNavigator {

    fun openSummary(activity: FragmentActivity, challengeId: Long, userId: Long)
}
