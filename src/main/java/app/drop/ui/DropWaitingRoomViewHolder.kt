/*
 * Shows the waiting-room description row for DropEventRoomDes items. It picks one of two string
 * resources by room status, with the drop title filled in, and rebinds when its own change key
 * arrives as a payload.
 */
package app.drop.ui

import app.challenge.requirements.ExpandClickListener
import app.drop.RoomStatus
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ThreeLabelBinding
import com.rensafen.tfc.R

class DropWaitingRoomViewHolder(
    val binding: ThreeLabelBinding,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(adapter, binding.root) {

    init {
        // Tapping the value label passes this holder and the adapter to ExpandClickListener, along
        // with the fixed argument 6.
        binding.value.setOnClickListener(ExpandClickListener(this, adapter, 6))
    }

    companion object {
        const val initialValue = 0
    }

    override fun bind(item: DropUiItem) {
        bindTitle(item)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach { payload ->
            when (payload) {
                "com.rensafen.tfc.components.home.shop.drop.DropWaitingRoomDescVhFactory" -> bindTitle(item)
            }
        }
    }

    /**
     * Items of any other type are ignored, so the subtitle keeps whatever it showed before.
     */
    private fun bindTitle(item: DropUiItem) {
        if (item is DropUiItem.DropEventRoomDes) {
            val context = binding.root.context
            // An open room gets the second title variant, and every other room status gets the
            // default wording.
            if (item.dropEventRoom.getRoomStatus() == RoomStatus.ROOM_STATUS_OPEN) {
                binding.subtitle.text = context.getString(R.string.text_drop_in_waiting_title_2, item.drop.title)
            } else {
                binding.subtitle.text = context.getString(R.string.text_drop_in_waiting_title, item.drop.title)
            }
        }
    }
}
