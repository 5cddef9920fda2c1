/*
 * Gives four ranking pages, one per period position, each a list fragment built from its position
 * and the shared leaderboard type.
 */
package app.leaderboard3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.leaderboard.ranklist.RanksListFragment

/**
 * Pager for ranking list.
 */
class LeaderboardPagerAdapter(private val leaderboardType: Int, fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return RanksListFragment.createInstance(position, leaderboardType)
    }

    override fun getItemCount(): Int {
        return 4
    }
}
