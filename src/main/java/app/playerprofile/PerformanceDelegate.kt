/*
 * Binds PerformanceItem entries in the player profile list to a PerformanceViewHolder, which it
 * inflates from PerformanceItemBinding and gives the shared image loader. The diff callbacks below
 * decide when an item is rebound. The payload it returns is the marker PerformanceViewHolder
 * checks before it redraws.
 */
package app.playerprofile

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.PerformanceItemBinding

class PerformanceDelegate(val imageLoader: ImageLoader) : ItemViewDelegate<PlayerProfileItem.PerformanceItem, BaseItemHolder>(PlayerProfileItem.PerformanceItem::class.java) {

    override fun areItemsTheSame(oldItem: PlayerProfileItem.PerformanceItem, newItem: PlayerProfileItem.PerformanceItem): Boolean {
        return oldItem.performanceHistory == newItem.performanceHistory
    }

    override fun areContentsTheSame(oldItem: PlayerProfileItem.PerformanceItem, newItem: PlayerProfileItem.PerformanceItem): Boolean {
        // Elvis binds tighter than ==, so a null history counts as season -1; two null histories
        // therefore match, while a null history and a real season do not.
        return oldItem.performanceHistory?.seasonId ?: -1L == newItem.performanceHistory?.seasonId ?: -1L
    }

    /**
     * Any change yields the same payload string, which PerformanceViewHolder.bindWithPayloads
     * matches to trigger a partial rebind.
     */
    override fun getChangePayload(oldItem: PlayerProfileItem.PerformanceItem, newItem: PlayerProfileItem.PerformanceItem): Any? {
        return "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullPerformanceViewHolderFactory"
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(
            adapter: BaseRecyclerViewAdapter<*, *>,
            parent: RecyclerView
    ): BaseViewHolder<PlayerProfileItem> {
        return PerformanceViewHolder(
                PerformanceItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                ), adapter as BaseRecyclerViewAdapter<PlayerProfileItem, out BaseItemHolder>, imageLoader
        )
    }

    override fun getViewType(): Int {
        return 2
    }
}
