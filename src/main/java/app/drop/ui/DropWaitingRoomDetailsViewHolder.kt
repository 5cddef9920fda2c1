/*
 * Fills the waiting-room details row with the user's queue position, the number of users still
 * ahead and the number of items left. It does this for full binds and for its own refresh payload.
 */
package app.drop.ui

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListDropWaitingRoomDetails2Binding
import formatting.NumberFormatter
import kotlin.math.max

class DropWaitingRoomDetailsViewHolder(
    private val binding: ItemListDropWaitingRoomDetails2Binding,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(adapter, binding.root) {

    override fun bind(item: DropUiItem) {
        renderDetails(item)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach { payload ->
            if (payload is String && payload == "com.rensafen.tfc.components.home.shop.drop.DropWaitingRoomVhFactory") {
                renderDetails(item)
            }
        }
    }

    fun renderDetails(item: DropUiItem) {
        val dropEvent = item as? DropUiItem.DropWaitingRoom ?: return
        val dropEventRoom = dropEvent.dropEventRoom
        val assignedOrder = dropEventRoom.currentUser?.assignedOrder
        // A missing currentUser or assignedOrder shows a dash in both queue fields.
        if (assignedOrder == null) {
            binding.queueValue.text = "-"
            binding.userAheadValue.text = "-"
        } else {
            binding.queueValue.text = NumberFormatter.formatInteger(assignedOrder)
            // Users ahead excludes those already processed and the user themself. Order 10 with 3
            // processed gives 10-3-1 = 6; with 12 processed it gives -3, which is clamped to 0
            // below.
            val delta = assignedOrder - dropEventRoom.processedUsersCount - 1
            val delta2 = max(0, delta)
            binding.userAheadValue.text = NumberFormatter.formatInteger(delta2)
        }
        // Remaining stock is total minus sold, so 50 total and 20 sold shows 30; it is written as
        // plain text, not through NumberFormatter.
        binding.availableItemValue.text = "${dropEvent.drop.totalItems - dropEvent.drop.soldItems}"
    }
}
