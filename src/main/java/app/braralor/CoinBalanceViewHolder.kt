/*
 * Binds the coin-balance header row by writing the header's balance, formatted through
 * NumberFormatter, into the balance cell's title.
 */
package app.braralor

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.CoinShopBalanceBinding as CoinBalanceBinding
import app.format.NumberFormatter
import app.braralor.EldeLinItem as EldeLinUiItems
import app.braralor.EldeLinViewHolder as BaseEldeLinViewHolder

class CoinBalanceViewHolder (
    adapter: BaseRecyclerViewAdapter<EldeLinUiItems, out BaseEldeLinViewHolder>,
    private val binding: CoinBalanceBinding
) : BaseEldeLinViewHolder(adapter, binding.root) {

    override fun bind(item: EldeLinUiItems) {
        // Any other item type leaves the row untouched, keeping whatever text it last showed.
        if (item is EldeLinUiItems.EldeLinHeader) {
            binding.cellBalance.title.text = NumberFormatter.format(item.balance)
        }
    }
}
