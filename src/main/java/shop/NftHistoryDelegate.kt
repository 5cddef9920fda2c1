/*
 * Creates and diffs NFT history rows. createViewHolder inflates the history layout and requires
 * the date text, description text and divider. It passes them in an ItemShopBinding to a
 * HistoryItemViewHolder, together with the date formatter and the adapter cast to a ShopListItem
 * adapter.
 */
package shop

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import androidx.viewbinding.ViewBindings
import com.rensafen.tfc.R
import solver.ItemShopBinding

class NftHistoryDelegate(
    private val dateFormatter: DateFormatter,
) : ItemViewDelegate<ShopListItem.ShopNftHistory, BaseViewHolder<*>>(ShopListItem.ShopNftHistory::class.java) {

    /**
     * Content equality here rests only on the history id, while item equality below needs the
     * whole nftHistory value to be equal.
     */
    override fun areContentsTheSame(oldItem: ShopListItem.ShopNftHistory, newItem: ShopListItem.ShopNftHistory): Boolean {
        return oldItem.nftHistory.id == newItem.nftHistory.id
    }

    override fun areItemsTheSame(oldItem: ShopListItem.ShopNftHistory, newItem: ShopListItem.ShopNftHistory): Boolean {
        return oldItem.nftHistory == newItem.nftHistory
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_details_nft_history, parent, false)
        // the id of the view being looked up, reported if it is missing
        var missingId = R.id.text_view_date
        // missingId tracks the view currently being looked up, so if text_view_desc is absent the
        // exception names text_view_desc rather than text_view_date.
        val textViewDate = ViewBindings.findChildViewById(rootView, R.id.text_view_date) as TextView?
        if (textViewDate != null) {
            missingId = R.id.text_view_desc
            val textViewDesc = ViewBindings.findChildViewById(rootView, R.id.text_view_desc) as TextView?
            if (textViewDesc != null) {
                missingId = R.id.view_divider10
                val viewDivider = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.view_divider10)
                if (viewDivider != null) {
                    // The unchecked adapter cast is what the suppression above covers; it assumes
                    // the adapter holds ShopListItem rows.
                    return HistoryItemViewHolder(
                        ItemShopBinding(rootView as ConstraintLayout, textViewDate, textViewDesc, viewDivider, 5),
                        dateFormatter,
                        adapter as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun getViewType(): Int = 18
}
