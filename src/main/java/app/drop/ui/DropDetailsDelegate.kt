/*
 * Plugs the drop details row into a multi-type list. The delegate answers the list's diffing
 * questions for DropDetails entries, gives the layout id as the view type, and inflates the row
 * binding for DropDetailsViewHolder. Every detected content change produces the single
 * DROP_DETAILS_PAYLOAD_CHANGE payload. The holder's bindWithPayloads turns that payload into a
 * partial rebind through updateDetails.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.drop.ui.DropUiItem.DropDetails
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemListDropDetailsBinding
import com.rensafen.tfc.R

/**
 * Payload signalling that the drop details row has to be rebound.
 */
const val DROP_DETAILS_PAYLOAD_CHANGE =
    "com.rensafen.tfc.components.home.shop.drop.DropDetailsViewHolderFactory.DROP_DETAILS_PAYLOAD_CHANGE"

/**
 * DropDetailsDelegate is responsible for displaying the drop details in the drop list.
 */
class DropDetailsDelegate : ItemViewDelegate<DropDetails, DropDetailsViewHolder>(DropDetails::class.java) {

    /**
     * Row identity compares the two drop objects with equals, while contents below compare only
     * the drop ids.
     */
    override fun areItemsTheSame(oldItem: DropUiItem.DropDetails, newItem: DropUiItem.DropDetails): Boolean = oldItem.drop == newItem.drop

    override fun areContentsTheSame(oldItem: DropUiItem.DropDetails, newItem: DropUiItem.DropDetails): Boolean
            = oldItem.drop.id == newItem.drop.id

    override fun getViewType(): Int = R.layout.item_list_drop_details

    /**
     * Returns the same constant for any change, so the holder cannot tell which field changed and
     * reruns all of updateDetails.
     */
    override fun getChangePayload(oldItem: DropUiItem.DropDetails, newItem: DropUiItem.DropDetails): Any? {
        return DROP_DETAILS_PAYLOAD_CHANGE
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        // The adapter is cast unchecked to the drop-typed adapter the holder expects, and the row
        // is inflated without attaching, since the list attaches it itself.
        return DropDetailsViewHolder(ItemListDropDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false), adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
    }

    override fun onViewAttachedToWindow(holder: DropDetailsViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(viewHolder: DropDetailsViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }
}
