/*
 * onCreateView inflates the page and keeps it in root. onFinish wires the list, the paging helper
 * and the row callbacks, then sends the filter read from the arguments bundle that createInstance
 * filled. The presenter answers through showRanks, showUser and navigateToProfile. onDestroyView
 * undoes the wiring and clears root, after which view calls quietly do nothing.
 */
package app.leaderboard.ranklist

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.ClickDispatcher
import app.fragment.LeaderboardUiItem
import app.fragment.LeaderboardUserAdapter
import app.platform.RecyclerViewPagingHelper
import app.userprofile.DialogPresenter
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.CellLeaderboardUserRankBinding
import leaderboard.LeaderboardUser

/**
 * One page of the leaderboard pager: the ranks of one period of one leaderboard type, with the
 * user's own rank below. A tapped row opens the user's profile, its follow button follows or
 * unfollows, and the own rank (ClickDispatcher kind 1) opens the user's profile too.
 */
class RanksListFragment : ScoreHiltFragmentBase<RanksListView, RanksListPresenter>(), RanksListView {
    override lateinit var presenter: RanksListPresenter

    lateinit var adapter: LeaderboardUserAdapter

    /**
     * Attached to the list in onFinish, with presenter.loadNextPage as its callback, and detached
     * in onDestroyView.
     */
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    lateinit var userProfileNavigator: DialogPresenter

    /**
     * Non-null only between onCreateView and onDestroyView. Views are looked up through it, so
     * calls that arrive late find nothing.
     */
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_leaderboard_ranks_list, container, false).also { root = it }

    override fun getContentView(): View? = root?.findViewById(R.id.progress_bar)

    override fun onFinish() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerViewPagingHelper.attach(recyclerView) { presenter.loadNextPage() }
        // h1 resolves the position to a user and passes its id to onUserIdClick, while i1 passes
        // the whole user to onUserItemClick. Both go through userAt, so stale positions and
        // non-user rows are ignored.
        adapter.mediaSession = object : b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                userAt(position)?.let { presenter.onUserIdClick(it.id) }
            }

            override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {
                userAt(position)?.let { presenter.onUserItemClick(it) }
            }
        }
        val arguments = requireArguments()
        // The pair is (period, leaderboard type), the order applyFilter expects. It is sent last,
        // once the list and the paging helper are ready for results.
        presenter.applyFilter(Pair(arguments.getInt(ARG_PERIOD), arguments.getInt(ARG_LEADERBOARD_TYPE)))
    }

    /**
     * Returns null for positions outside the adapter, such as -1 from a holder that is no longer
     * bound, and for rows that are not UserUiItem.
     */
    private fun userAt(position: Int): LeaderboardUser? =
        if (position < 0 || position >= adapter.itemCount) null
        else (adapter.getItem(position) as? LeaderboardUiItem.UserUiItem)?.user

    override fun showRanks(category: Int, period: Int, ranks: List<LeaderboardUser>) {
        // Each row is wrapped with the page's category and period, and submitList replaces the
        // previous list rather than appending to it.
        adapter.submitList(ranks.map { LeaderboardUiItem.UserUiItem(it, category, period) })
    }

    override fun showUser(user: LeaderboardUser, category: Int, period: Int) {
        // Returns quietly when the view is gone or the layout has no own-rank cell.
        val cell = root?.findViewById<View>(R.id.cell_user_rank) ?: return
        cell.visibility = View.VISIBLE
        adapter.bindUser(CellLeaderboardUserRankBinding.bind(cell), user, category, null)
        cell.setOnClickListener(ClickDispatcher(this, 1, user))
    }

    override fun navigateToProfile(id: Long) {
        activity?.let { userProfileNavigator.show(it, id) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter outlives the view, so it is detached from the destroyed
        // RecyclerView before root is dropped.
        root?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        recyclerViewPagingHelper.detach()
        root = null
    }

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
