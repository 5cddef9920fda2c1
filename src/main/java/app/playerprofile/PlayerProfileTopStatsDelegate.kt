/*
 * Registers the top stats row with the list adapter. It claims TopStatsItem entries, compares rows
 * for the diff and inflates the layout into a PlayerProfileTopStatsViewHolder.
 */
package app.playerprofile

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemListPlayerProfileTopStatsBinding

class PlayerProfileTopStatsDelegate :
    ItemViewDelegate<Any, BaseItemHolder>(PlayerProfileItem.TopStatsItem::class.java) {

    /**
     * The stats objects are compared with ==, so null stats on both sides count as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = (oldItem as PlayerProfileItem.TopStatsItem)
        .playerStats == (newItem as PlayerProfileItem.TopStatsItem)
        .playerStats

    /**
     * Contents compare only the stats id; two null stats objects have equal null ids and count as
     * unchanged.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = (oldItem as PlayerProfileItem.TopStatsItem)
        .playerStats?.id == (newItem as PlayerProfileItem.TopStatsItem)
        .playerStats?.id

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        // The row is not attached here because RecyclerView attaches it itself.
        val viewBinding = ItemListPlayerProfileTopStatsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayerProfileTopStatsViewHolder(viewBinding, adapter)
    }

    override fun getViewType(): Int
        = 4
}
