/*
 * Makes rows for DropUiItem.DropScarcity items from the scarcity layout and
 * DropScarcityViewHolder. Whenever diffing finds changed contents, getChangePayload returns the
 * scarcity-changed payload, and the holder answers it by running bindDrop again, so the row's text
 * and color refresh through the payload path.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.ItemStatCellBinding
import com.rensafen.tfc.R

class DropScarcityDelegate : ItemViewDelegate<DropUiItem, DropViewHolder>(
    DropUiItem.DropScarcity::class.java as Class<DropUiItem>
) {

    override fun areItemsTheSame(first: DropUiItem, second: DropUiItem): Boolean {
        return (first as DropUiItem.DropScarcity) == second
    }

    override fun areContentsTheSame(first: DropUiItem, second: DropUiItem): Boolean {
        // Contents match when the scarcity ids match, with a missing scarcity counted as id 0, so
        // two items that both lack a scarcity compare equal.
        return ((first as DropUiItem.DropScarcity).scarcityPerBag.scarcity?.id ?: 0L) ==
                ((second as DropUiItem.DropScarcity).scarcityPerBag.scarcity?.id ?: 0L)
    }

    override fun getChangePayload(oldItem: DropUiItem, newItem: DropUiItem): Any? {
        return DropScarcityViewHolder.DROP_SCARCITY_CHANGED_PAYLOAD
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): DropViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_drop_scarcity, parent, false)

        val binding = ItemStatCellBinding.bind(view)
        return DropScarcityViewHolder(binding, adapter)
    }

    @LayoutRes
    override fun getViewType(): Int = R.layout.item_list_drop_scarcity
}
