/*
 * Declares a callback that receives an activity and a period category to show.
 */
package ranking.ui

import androidx.fragment.app.FragmentActivity
import ranking.PeriodCategory

interface RankingDestinationListener {
    fun show(activity: FragmentActivity, periodCategory: PeriodCategory)
}
