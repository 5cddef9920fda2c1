/*
 * Hilt injects the presenter, the user navigator and the paging helper. The fragment forwards tab
 * changes, end-of-list scrolls and row clicks to the presenter, which answers through the view
 * methods that fill the adapter or open a user. rootView is set in onCreateView, read by onFinish
 * and the view getters, and cleared in onDestroyView, so those getters return null once the view
 * is gone.
 */
package app.zennodex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.NumberFormatter
import app.platform.RecyclerViewPagingHelper
import app.ranking.RankingUserNavigator
import challenge.ChallengeUserRank
import com.google.android.material.tabs.TabLayout
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The ranking of a division challenge: an all tab and a follow tab, paged; a row opens that
 * user's entry.
 */
@AndroidEntryPoint
class ZennoDexFragment : HiltMvpFragment<ZennoDexView, ZennoDexPresenterContract>(), ZennoDexView {

    override lateinit var presenter: ZennoDexPresenterContract
        @Inject set

    @Inject
    lateinit var rankingUserNavigator: RankingUserNavigator

    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    /**
     * Lives as long as the fragment, not its view, so loaded ranks are kept across a view
     * recreation and reattached in onFinish.
     */
    private val adapter = RanksAdapter()

    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zenno_dex, container, false).also { rootView = it }

    override fun onFinish() {
        // Needs onCreateView to have run; called before it, or after onDestroyView, the !! throws.
        val view = rootView!!
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZennoDexFragment.adapter
            // The helper decides when onLoadMore fires; the fragment only forwards it to the
            // presenter.
            recyclerViewPagingHelper.attach(this, onLoadMore = { presenter.onScrolledToEnd() })
        }
        view.findViewById<TabLayout>(R.id.tab_layout).apply {
            // Position 0 is all and position 1 is follow; onTabSelected turns position 1 into the
            // follow flag, so reordering these tabs flips the filter.
            addTab(newTab().setText(R.string.text_zennodex_tab_all))
            addTab(newTab().setText(R.string.text_zennodex_tab_follow))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Reselecting the current tab sends nothing to the presenter, so it never reloads.
                override fun onTabSelected(tab: TabLayout.Tab) = presenter.onTabSelected(tab.position == 1)
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }

    override fun getContentView(): View? = rootView?.findViewById(R.id.progress_bar)

    /**
     * The inflated layout's root must be an ElasticDragDismissFrameLayout, or this cast throws.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout = rootView as ElasticDragDismissFrameLayout

    override fun getResizeTargetView(): View? = rootView?.findViewById(R.id.view_gap)

    override fun showUserRanks(ranks: List<ChallengeUserRank>) {
        adapter.ranks.clear()
        adapter.ranks.addAll(ranks)
        adapter.notifyDataSetChanged()
    }

    override fun appendUserRanks(ranks: List<ChallengeUserRank>) {
        // For example, with 20 rows shown and 20 appended, start is 20, so rows 20 to 39 are
        // inserted and the first 20 are not rebound.
        val start = adapter.ranks.size
        adapter.ranks.addAll(ranks)
        adapter.notifyItemRangeInserted(start, ranks.size)
    }

    override fun openUserRanking(userId: Long, challengeId: Long) {
        // Does nothing once the fragment is detached from its activity.
        activity?.let { rankingUserNavigator.openRankingUser(it, userId, challengeId) }
    }

    override fun onDestroyView() {
        // Detaches the helper while the list still exists, and clears rootView last.
        recyclerViewPagingHelper.detach()
        super.onDestroyView()
        rootView = null
    }

    private inner class RanksAdapter : RecyclerView.Adapter<RankHolder>() {
        val ranks = mutableListOf<ChallengeUserRank>()

        override fun getItemCount() = ranks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RankHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_zenno_dex_rank, parent, false))

        override fun onBindViewHolder(holder: RankHolder, position: Int) {
            val rank = ranks[position]
            holder.itemView.findViewById<TextView>(R.id.text_rank).text = NumberFormatter.formatNumber(rank.rank)
            holder.itemView.findViewById<TextView>(R.id.text_username).text = rank.nick
            holder.itemView.findViewById<TextView>(R.id.text_score).text = NumberFormatter.formatDecimal(rank.score)
            holder.itemView.setOnClickListener { presenter.onUserClicked(rank.userChallengeId, rank.challengeId) }
        }
    }

    private class RankHolder(view: View) : RecyclerView.ViewHolder(view)
}
