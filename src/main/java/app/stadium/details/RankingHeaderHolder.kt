/*
 * Binds the ranking header row with the user's rank and the total number of users, both on a full
 * bind and on the rank-header payload.
 */
package app.stadium.details

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.RankingHeaderBinding

class RankingHeaderHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: RankingHeaderBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        bindRankingHeader(item)
    }

    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        super.bindPayloads(item, payloads)
        for (payload in payloads) {
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.RANKING_USER_RANK_HEADER_UPDATE" -> {
                    bindRankingHeader(item)
                }
            }
        }
    }

    private fun bindRankingHeader(item: FeedItem) {
        when (item) {
            is FeedItem.RankingHeader -> {
                val userRank = item.userRank
                // A rank of -1 hides the rank views; a valid rank shows them again.
                if (userRank == -1) {
                    binding.textUserRank.visibility = View.GONE
                    binding.textRankLabel.visibility = View.GONE
                } else {
                    binding.textUserRank.visibility = View.VISIBLE
                    binding.textRankLabel.visibility = View.VISIBLE
                    // The rank text is the raw integer, with no number formatting.
                    binding.textUserRank.text = userRank.toString()
                }

                // The user total is set in both cases, so it still shows when the rank views are
                // hidden.
                binding.textTotalUsers.text = item.totalUsers.toString()
            }

            else -> {
                // no op
            }
        }
    }
}
