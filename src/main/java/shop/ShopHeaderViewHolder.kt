/*
 * Binds the shop header row: the visibility of the back icon, a title, and the user's formatted
 * coin total. Clicks on five child views go to listener objects that are built with this holder,
 * the adapter and a numeric code. One specific string payload makes the holder post g1_2(6, this)
 * to the shared Handler, but only when another row follows this one.
 */
package shop

import android.os.Handler
import android.view.View
import androidx.appcompat.widget.g1_2
import app.challenge.requirements.AdapterViewClickListener
import app.challenge.requirements.ItemViewClickListener
import app.challenge.requirements.MultiTypeClickListener
import app.challenges.discovery.AdapterClickHandler
import app.challenges.discovery.ItemClickListener
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.ui.binding.ShopBalanceHeaderBinding
import com.rensafen.tfc.R

class ShopHeaderViewHolder(
    val binding: ShopBalanceHeaderBinding,
    val handler: Handler,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {

    init {
        binding.directionIcon.setOnClickListener(AdapterViewClickListener(this, adapter, 2))
        binding.balanceValue.setOnClickListener(ItemViewClickListener(this, 4, adapter))
        binding.balanceLabel.setOnClickListener(AdapterClickHandler(this, adapter, 7))
        binding.directionText.setOnClickListener(ItemClickListener(this, 6, adapter))
        // balanceLabel and coinIcon are given the same code, 7.
        binding.coinIcon.setOnClickListener(MultiTypeClickListener(this, adapter, 7))
    }

    override fun bind(item: ShopListItem) {
        when (item) {
            is ShopListItem.ShopHeader -> {
                binding.directionIcon.visibility = if (item.hasBack) View.VISIBLE else View.GONE
                // A null title falls back to the text_shop string. A null user shows "-" in place
                // of a coin count.
                binding.balanceValue.text = item.title ?: binding.balanceValue.context.getText(R.string.text_shop)
                binding.balanceLabel.text = item.user?.let { NumberFormatter.formatNumber(it.coins) } ?: "-"
            }
            else -> Unit
        }
    }

    override fun bindWithPayloads(item: ShopListItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach { data ->
            if (data == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR") {
                // This requires a row after this one. At position 2 with 3 items, 3 < 3 fails and
                // nothing is posted; at position 0, 1 < 3 passes.
                if (adapterPosition + 1 < adapter.itemCount && adapter.itemCount > 0) {
                    handler.post(g1_2(6, this))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
