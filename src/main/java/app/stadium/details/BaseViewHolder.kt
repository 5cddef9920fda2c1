/*
 * Base for stadium detail rows: clicking the root passes the absolute adapter position, the
 * adapter's item at that position and the item view to the adapter's click listener, if one is
 * set.
 */
package app.stadium.details

import android.view.ViewGroup
import app.error.BaseRecyclerViewAdapter
import app.error.BaseRecyclerViewHolder

abstract class BaseViewHolder(
    val adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    root: ViewGroup
) : BaseRecyclerViewHolder<FeedItem>(root) {
    init {
        root.setOnClickListener {
            adapter.clickListener?.invoke(this.absoluteAdapterPosition, adapter.getData(this.absoluteAdapterPosition), this.itemView)
        }
    }
    open fun unbind() {}
}
