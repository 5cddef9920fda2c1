/*
 * Diffs DropUiItem.DropMini rows for the drop list and builds their holders. The adapter asks it
 * whether two items match, whether their shown content changed and what payload to send.
 * createViewHolder then inflates the header layout into a DropMiniViewHolder, which shares this
 * factory's date formatter, media source factory and image loader.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import app.platform.ExoMediaSourceFactory as ExoPlayerCache
import app.platform.ImageLoader as NetworkImageLoader
import app.ui.binding.ItemListDropHeaderBinding
import com.rensafen.tfc.R

class DropMiniFactory(
    private val dateFormatter: DateFormatter,
    private val exoPlayerCache: ExoPlayerCache,
    private val networkImageLoader: NetworkImageLoader
) : ItemViewDelegate<DropUiItem.DropMini, DropViewHolder>(DropUiItem.DropMini::class.java) {

    override fun areItemsTheSame(t1: DropUiItem.DropMini, t2: DropUiItem.DropMini): Boolean {
        return t1 == t2
    }

    /**
     * Content counts as unchanged only when id, title and packshot all match, so a change to any
     * other dropEvent field does not trigger a rebind.
     */
    override fun areContentsTheSame(t1: DropUiItem.DropMini, t2: DropUiItem.DropMini): Boolean {
        return t1.dropEvent.id == t2.dropEvent.id &&
                t1.dropEvent.title == t2.dropEvent.title &&
                t1.dropEvent.packshot == t2.dropEvent.packshot
    }

    /**
     * Always returns the same string, and DropMiniViewHolder.bindWithPayloads matches it exactly
     * to re-run renderMini.
     */
    override fun getChangePayload(t1: DropUiItem.DropMini, t2: DropUiItem.DropMini): Any? {
        return "com.rensafen.tfc.components.home.shop.drop.DropMiniVhFactory"
    }

    override fun getViewType() = R.layout.item_list_drop_header

    /**
     * Inflating with attachToRoot false lets RecyclerView add the row itself, while parent still
     * supplies the layout params.
     */
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        return DropMiniViewHolder(
            exoPlayerCache,
            networkImageLoader,
            ItemListDropHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_drop_header,
                    parent,
                    false
                )
            ),
            dateFormatter,
            adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
        )
    }
}
