/*
 * Diffs DropUiItem.DropEventRoomDes rows and inflates the three-label layout into a
 * DropWaitingRoomViewHolder, passing the adapter cast to the typed form that holder expects. Any
 * content change is reported with the single private PAY_LOAD string.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ThreeLabelBinding as ItemListDropWaitingRoomDescBinding
import com.rensafen.tfc.R

class DropWaitingRoomDescFactory : ItemViewDelegate<DropUiItem.DropEventRoomDes, DropViewHolder>(DropUiItem.DropEventRoomDes::class.java) {

    /**
     * Items match only when fully equal, so any field difference turns them into separate items
     * instead of an update to one.
     */
    override fun areItemsTheSame(t1: DropUiItem.DropEventRoomDes, t2: DropUiItem.DropEventRoomDes): Boolean {
        return t1 == t2
    }

    override fun areContentsTheSame(t1: DropUiItem.DropEventRoomDes, t2: DropUiItem.DropEventRoomDes): Boolean {
        return t1.dropEventRoom.id == t1.dropEventRoom.id
    }

    override fun getChangePayload(t1: DropUiItem.DropEventRoomDes, t2: DropUiItem.DropEventRoomDes): Any? {
        return PAY_LOAD
    }

    /**
     * The layout resource id doubles as the view type.
     */
    override fun getViewType() = R.layout.item_list_drop_waiting_room_desc

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val binding = ItemListDropWaitingRoomDescBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DropWaitingRoomViewHolder(binding, adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
    }

    companion object {
        private const val PAY_LOAD = "com.rensafen.tfc.components.home.shop.drop.DropWaitingRoomDescVhFactory"
    }
}
