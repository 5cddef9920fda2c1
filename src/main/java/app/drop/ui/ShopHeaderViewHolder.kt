/*
 * Shows the shop header: a back icon only when the header has a return, the title, and the user's
 * coin balance or a dash. On a visibility payload, it may post a click on the price view through
 * the Handler. Its own HEADER_PAYLOAD re-renders the row.
 */
package app.drop.ui

import android.os.Handler
import androidx.core.view.isVisible
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ShopHeaderBinding
import app.format.NumberFormatter

class ShopHeaderViewHolder(
    private val binding: ShopHeaderBinding,
    private val handler: Handler,
    adapter: BaseRecyclerViewAdapter<DropUiItem, out DropViewHolder>
) : DropViewHolder(adapter, binding.root) {

    init {
        binding.leftIcon.setOnClickListener { adapter.mediaSession }
        binding.title.setOnClickListener { adapter.mediaSession }
        binding.price.setOnClickListener { adapter.mediaSession }
        binding.buyButton.setOnClickListener { adapter.mediaSession }
        binding.rightIcon.setOnClickListener { adapter.mediaSession }
    }

    override fun bind(item: DropUiItem) {
        renderHeader(item)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach { payload ->
            if (payload is String && payload == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR") {
                // The click is posted only when another row follows this one; if adapterPosition
                // is -1, the check reduces to itemCount > 0.
                if (adapterPosition + 1 < adapter.itemCount && adapter.itemCount > 0) {
                    // Posting defers the click until after the current bind pass returns.
                    handler.post {
                        binding.price.performClick()
                    }
                }
            }
            if (payload is String && payload == ShopHeaderFactory.HEADER_PAYLOAD) {
                renderHeader(item)
            }
        }
    }

    fun renderHeader(item: DropUiItem) {
        val header = item as DropUiItem.DropHeader
        binding.leftIcon.isVisible = header.hasReturn
        binding.title.text = header.title
        val user = header.user
        binding.price.text = if (user != null) NumberFormatter.formatDecimal(user.coins) else "-"
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
