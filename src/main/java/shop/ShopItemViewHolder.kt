/*
 * Base for every shop list holder. At construction each holder's root view gets a
 * ViewClickDispatcher built with 9 and the holder. attachToRecyclerView is an empty hook that
 * subclasses can override.
 */
package shop

import airdrop.ViewClickDispatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder

abstract class ShopItemViewHolder(
    val adapter: BaseRecyclerViewAdapter<*, *>,
    view: View
) :
    BaseViewHolder<ShopListItem>(view) {
    /**
     * Does nothing by default; the details header overrides it to release its resources.
     */
    open fun attachToRecyclerView(recyclerView: RecyclerView) {}

    init {
        view.setOnClickListener(ViewClickDispatcher(9, this))
    }

    companion object {
        const val viewType = 0
    }
}
