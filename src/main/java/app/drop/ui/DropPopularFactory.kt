/*
 * Diffs DropUiItem.DropPopular rows and builds a DropPopularViewHolder over an inflated
 * DropPopularBinding, handing it the shared image loader. Rows with the same dropEvent id and
 * title count as unchanged. Otherwise, the string constant below is sent as the change payload.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.ImageLoader as NetworkImageLoader
import bindings.DropPopularBinding
import com.rensafen.tfc.R

class DropPopularFactory(
    private val networkImageLoader: NetworkImageLoader
) : ItemViewDelegate<DropUiItem.DropPopular, DropViewHolder>(DropUiItem.DropPopular::class.java) {

    /**
     * Declares no members and no equals, so an == comparison matches only the single PAYLOAD
     * instance in the companion.
     */
    class PopularPayload

    override fun areItemsTheSame(t1: DropUiItem.DropPopular, t2: DropUiItem.DropPopular): Boolean {
        return t1 == t2
    }

    override fun areContentsTheSame(t1: DropUiItem.DropPopular, t2: DropUiItem.DropPopular): Boolean {
        return t1.dropEvent.id == t2.dropEvent.id &&
                t1.dropEvent.title == t2.dropEvent.title
    }

    override fun getChangePayload(t1: DropUiItem.DropPopular, t2: DropUiItem.DropPopular): Any? {
        return DROP_POPULAR_PAYLOAD
    }

    override fun getViewType() = R.layout.item_list_drop_popular

    /**
     * The adapter is cast to the typed form the holder needs; because of generic erasure, the cast
     * is not checked at runtime.
     */
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val binding = DropPopularBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DropPopularViewHolder(
            binding,
            networkImageLoader,
            adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
        )
    }

    companion object {
        private const val DROP_POPULAR_PAYLOAD = "com.rensafen.tfc.components.home.shop.drop.DropPopularVhFactory.DROP_POPULAR_PAYLOAD"
        val PAYLOAD = PopularPayload()
    }
}
