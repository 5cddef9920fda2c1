/*
 * Diffs DropUiItem.DropWaitingRoom rows and builds a DropWaitingRoomDetailsViewHolder from the
 * inflated details layout. The change payload is a fixed string that the holder compares exactly
 * before re-running renderDetails, so the two strings must stay identical.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemListDropWaitingRoomDetails2Binding
import com.rensafen.tfc.R

class DropWaitingRoomDetailsFactory : ItemViewDelegate<DropUiItem.DropWaitingRoom, DropViewHolder>(DropUiItem.DropWaitingRoom::class.java) {

    /**
     * Because items match only when fully equal, any changed field is treated as a different item
     * rather than a content update.
     */
    override fun areItemsTheSame(t1: DropUiItem.DropWaitingRoom, t2: DropUiItem.DropWaitingRoom): Boolean {
        return t1 == t2
    }

    override fun areContentsTheSame(t1: DropUiItem.DropWaitingRoom, t2: DropUiItem.DropWaitingRoom): Boolean {
        return t1.dropEventRoom.id == t1.dropEventRoom.id
    }

    override fun getChangePayload(t1: DropUiItem.DropWaitingRoom, t2: DropUiItem.DropWaitingRoom): Any? {
        return "com.rensafen.tfc.components.home.shop.drop.DropWaitingRoomVhFactory"
    }

    override fun getViewType() = R.layout.item_list_drop_waiting_room_details

    /**
     * Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
     * still provides the layout params.
     */
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val binding = ItemListDropWaitingRoomDetails2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DropWaitingRoomDetailsViewHolder(
            binding,
            adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
        )
    }
}
