/*
 * Shows a horizontal inner list of winners for a FeedItem.RankingWinner row. The nested
 * RecyclerView is configured once at construction with rankingAdapter as its adapter. Both full
 * binds and the winner update payload go through populateList.
 */
package app.stadium.details

import app.util.dimensionPixelSize
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ListDividerDecoration
import app.hilt.fragment2.RankAdapter
import app.platform.ImageLoader
import ranking.RankingUsersBinding
import com.rensafen.tfc.R

class RankingWinnersHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    binding: RankingUsersBinding,
    private val imageLoader: ImageLoader,
    private val rankingAdapter: RankAdapter
) : BaseViewHolder(adapter, binding.root) {
    /**
     * The layout manager, divider and adapter are set once per holder, so rebinding a recycled
     * holder adds no extra decorations.
     */
    init {
        binding.root.apply {
            addItemDecoration(
                ListDividerDecoration(
                    dimensionPixelSize(R.dimen.app_item_list_divider_x_x_small),
                    orientation = RecyclerView.HORIZONTAL,
                    false
                )
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = this@RankingWinnersHolder.rankingAdapter
        }
    }

    override fun bind(item: FeedItem) {
        item as FeedItem

        populateList(item)
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        item as FeedItem

        super.bindWithPayloads(item, payloads)

        // Payloads matching no known string are ignored, and a repeated payload rebuilds the list
        // once per copy.
        payloads.forEach { payload ->
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.RANKING_USER_RANK_WINNER_UPDATE" -> populateList(item)
            }
        }
    }

    /**
     * Each winnerData entry becomes one WinnerItem in the same order. Any other FeedItem type
     * leaves the last submitted list in place.
     */
    private fun populateList(item: FeedItem) {
        when (item) {
            is FeedItem.RankingWinner -> {
                rankingAdapter.submitList(
                    item.winnerData.map {
                        RankAdapter.RankItem.WinnerItem(it)
                    }
                )
            }
            else -> {
                // no-op
            }
        }
    }
}
