package app.leaderboard.ranklist

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * One page of the leaderboard pager: the ranks of one period of one leaderboard type. A tapped
 * rank row (ClickDispatcher kind 1) goes to the presenter.
 */
class RanksListFragment : Fragment() {
    lateinit var presenter: RanksListPresenter

    companion object {
        const val ARG_PERIOD = "app.leaderboard.ranklist.RanksListFragment.ARG_PERIOD"
        const val ARG_LEADERBOARD_TYPE = "app.leaderboard.ranklist.RanksListFragment.ARG_LEADERBOARD_TYPE"

        fun createInstance(period: Int, leaderboardType: Int): RanksListFragment =
            RanksListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PERIOD, period)
                    putInt(ARG_LEADERBOARD_TYPE, leaderboardType)
                }
            }
    }
}
