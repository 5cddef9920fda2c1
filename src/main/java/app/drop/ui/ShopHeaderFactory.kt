/*
 * Diffs the shop header row and builds a ShopHeaderViewHolder with a shared Handler that the
 * holder uses to post clicks. Equal headers always report equal content. A header whose fields
 * changed therefore shows up as a different item rather than a content update.
 */
package app.drop.ui

import android.os.Handler
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ShopHeaderBinding
import com.rensafen.tfc.R

class ShopHeaderFactory(
    private val handler: Handler
) : ItemViewDelegate<DropUiItem.DropHeader, ShopHeaderViewHolder>(DropUiItem.DropHeader::class.java) {

    override fun getViewType() = R.layout.item_list_shop_header

    override fun areItemsTheSame(t1: DropUiItem.DropHeader, t2: DropUiItem.DropHeader): Boolean {
        return t1 == t2
    }

    override fun areContentsTheSame(t1: DropUiItem.DropHeader, t2: DropUiItem.DropHeader): Boolean {
        return true
    }

    override fun getChangePayload(t1: DropUiItem.DropHeader, t2: DropUiItem.DropHeader): Any? {
        return HEADER_PAYLOAD
    }

    /**
     * The layout is inflated without attaching it, so RecyclerView can add it. The adapter is cast
     * to the typed form the holder takes.
     */
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        return ShopHeaderViewHolder(
            ShopHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_shop_header_dark,
                    parent,
                    false
                )
            ),
            handler,
            adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
        )
    }

    override fun onViewAttachedToWindow(holder: ShopHeaderViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(viewHolder: ShopHeaderViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }

    companion object {
        /**
         * ShopHeaderViewHolder compares payload strings to this constant to decide whether to
         * re-run renderHeader.
         */
        const val HEADER_PAYLOAD = "HEADER_PAYLOAD_CHANGE"
    }
}
