/*
 * Supplies the coin-balance header row to the delegate adapter: it inflates the balance binding,
 * builds a CoinBalanceViewHolder and tells the differ how to match EldeLinHeader items, casting
 * both arguments to that type.
 */
package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.CoinShopBalanceBinding as CoinBalanceBinding
import app.braralor.EldeLinItem as EldeLinUiItems
import app.braralor.EldeLinViewHolder as BaseEldeLinViewHolder

class CoinBalanceDelegate : ItemViewDelegate<EldeLinUiItems, BaseEldeLinViewHolder>(EldeLinUiItems.EldeLinHeader::class.java) {

    /**
     * Balance is the identity, so a change from 100 to 150 is diffed as a removal plus an
     * insertion rather than a rebind.
     */
    override fun areItemsTheSame(item1: EldeLinUiItems, item2: EldeLinUiItems): Boolean {
        val i1 = item1 as EldeLinUiItems.EldeLinHeader
        val i2 = item2 as EldeLinUiItems.EldeLinHeader
        return i1.balance == i2.balance
    }

    /**
     * Always true, so headers the differ has matched are never rebound.
     */
    override fun areContentsTheSame(item1: EldeLinUiItems, item2: EldeLinUiItems): Boolean {
        val i1 = item1 as EldeLinUiItems.EldeLinHeader
        val i2 = item2 as EldeLinUiItems.EldeLinHeader
        return true
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseEldeLinViewHolder {
        val binding = CoinBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinBalanceViewHolder(adapter as BaseRecyclerViewAdapter<EldeLinUiItems, out BaseEldeLinViewHolder>, binding)
    }

    override fun getViewType(): Int {
        return 0
    }
}
