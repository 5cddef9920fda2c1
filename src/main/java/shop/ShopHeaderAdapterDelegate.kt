/*
 * Serves ShopHeader rows to the delegating adapter. It builds a ShopHeaderViewHolder from an
 * inflated balance header layout, passes the shared Handler on to that holder, and reports view
 * type 5.
 */
package shop

import android.os.Handler
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ShopBalanceHeaderBinding
import com.rensafen.tfc.R

class ShopHeaderAdapterDelegate(
    val handler: Handler
) : ItemViewDelegate<ShopListItem, ShopItemViewHolder>(ShopListItem.ShopHeader::class.java) {

    /**
     * This always returns true, so once areItemsTheSame matches, the diff never reports a content
     * change for this row.
     */
    override fun areContentsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        return true
    }

    override fun areItemsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        // Both casts assume that only ShopHeader items reach this delegate. Two rows count as the
        // same item only when hasBack, title and user all match.
        return (oldItem as ShopListItem.ShopHeader).hasBack == (newItem as ShopListItem.ShopHeader).hasBack &&
                oldItem.title == newItem.title && oldItem.user == newItem.user
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {
        return ShopHeaderViewHolder(
            ShopBalanceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler,
            adapter
        )
    }

    override fun getViewType(): Int = 5
}
