/*
 * Turns an EldeLinLabel row into a string resource, chosen by matching the label text.
 */
package app.braralor

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.CoinShopLabelBinding as TagBinding
import app.ui.setTextRes
import com.rensafen.tfc.R

class EldeLinLabelViewHolder(
    private val binding: TagBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>
) : EldeLinViewHolder(adapter, binding.root) {
    override fun bind(item: EldeLinItem) {
        if (item is EldeLinItem.EldeLinLabel) {
            // A label that matches neither string leaves whatever text the recycled view already
            // had.
            when (item.label) {
                "LABEL SUBSCRIPTION" -> binding.cellLabel.root.setTextRes(R.string.text_subscription)
                "COIN TICKETS" -> binding.cellLabel.root.setTextRes(R.string.text_coins_tickets)
            }
        }
    }
}
