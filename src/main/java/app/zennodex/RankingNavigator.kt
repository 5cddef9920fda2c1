/*
 * Lets callers start the ranking screen from any FragmentActivity, given a challenge id.
 */
package app.zennodex

import androidx.fragment.app.FragmentActivity

/**
 * Opens the ranking of a division challenge.
 */
interface RankingNavigator {
    fun openZennoDex(activity: FragmentActivity, challengeId: Long)
}
