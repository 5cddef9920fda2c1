/*
 * Connects drop list items to DropViewHolder2 for the shared adapter. It declares which items
 * match and when their contents changed, and it inflates the drop layout. It also handles the
 * attach and detach events that control each row's video player and countdown timer.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.DateFormatter2
import app.platform.ExoMediaSourceFactory
import app.platform.ImageLoader
import app.ui.binding.HeaderBinding2
import com.rensafen.tfc.R

class DropAdapterDelegate(
    val dateFormatter: DateFormatter2,
    val exoPlayerCache: ExoMediaSourceFactory,
    val networkImageLoader: ImageLoader,
) : ItemViewDelegate<DropUiItem.DropItem, DropViewHolder2>(
    DropUiItem.DropItem::class.java
) {
    /**
     * The layout resource id also serves as the view type, so one value both identifies the row
     * kind and is inflated in createViewHolder.
     */
    override fun getViewType(): Int
        = R.layout.item_list_drop

    override fun areContentsTheSame(oldItem: DropUiItem.DropItem, newItem: DropUiItem.DropItem): Boolean {
        return oldItem == newItem
    }

    /**
     * The id decides whether two items are the same row, and full equality decides whether it
     * changed. A drop whose title changed under the same id is therefore an update, not a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(oldItem: DropUiItem.DropItem, newItem: DropUiItem.DropItem): Boolean {
        return oldItem.drop.id == newItem.drop.id
    }

    /**
     * Every content change returns this same key. DropViewHolder2.bindWithPayloads matches it and
     * rebinds the row through bindDrop.
     */
    override fun getChangePayload(oldItem: DropUiItem.DropItem, newItem: DropUiItem.DropItem): Any? {
        return "com.rensafen.tfc.components.home.shop.drop.DropViewHolderFactory"
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): DropViewHolder2 {
        return DropViewHolder2(
            HeaderBinding2.bind(LayoutInflater.from(parent.context).inflate(getViewType(), parent, false)),
            networkImageLoader,
            dateFormatter,
            exoPlayerCache,
            adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>,
        )
    }

    override fun onViewAttachedToWindow(holder: DropViewHolder2) {
        super.onViewAttachedToWindow(holder)
        // -1 means the holder has no adapter position, so the item lookup is skipped.
        if (holder.adapterPosition > -1) {
            val item = holder.adapter.getItem(holder.adapterPosition)
            if (item is DropUiItem.DropItem) {
                // A re-attached row stays paused unless its item asks to start playing on its own;
                // otherwise the visibility payloads decide.
                if (!item.forceStartPlaying) {
                    holder.videoPlayer.pause()
                }
            }
        }
    }

    /**
     * Detaching frees the player and stops the timer, so an off-screen row keeps neither ticking
     * nor holding playback resources.
     */
    override fun onViewDetachedFromWindow(holder: DropViewHolder2) {
        super.onViewDetachedFromWindow(holder)
        holder.videoPlayer.release()
        holder.countDownTimer?.cancel()
    }
}
