/*
 * Shows the user's total XP and total coins, each formatted, in a header row, and ignores items
 * that are not CoinsHeader.
 */
package app.stadium.details

import androidx.emoji2.text.b_2
import app.error.BaseRecyclerViewAdapter
import app.util.format.formatNumber
import app.ui.binding.CoinsHeaderBinding

class CoinHeaderViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: CoinsHeaderBinding
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: FeedItem) {
        bindCoinHeader(item)
    }
    /**
     * Only the PLAYER_COIN_HEADER_UPDATE payload rebinds the header and any other payload is
     * ignored; unlike the countdown row, super.bindPayloads is not called.
     */
    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        payloads.forEach { payload -> when (payload) {
            "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_COIN_HEADER_UPDATE" -> bindCoinHeader(item)
        } }
    }
    private fun bindCoinHeader(item: FeedItem) {
        if (item !is FeedItem.CoinsHeader) return
        // Apply Data
        binding.textXpValue.setText(item.totalXp.formatNumber())
        binding.textCoinsValue.setText(item.totalCoins.formatNumber())
        // Apply Style
        b_2.H(binding.textCoinsValue)
    }
}
