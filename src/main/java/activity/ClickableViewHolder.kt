/*
 * Base holder for activity rows; each click on its root goes to the adapter's mediaSession
 * callback with the current position.
 */
package activity

import android.view.ViewGroup
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder

abstract class ClickableViewHolder(
    val adapter: BaseRecyclerViewAdapter<*, *>,
    view: ViewGroup
) : BaseViewHolder<ActivityItem>(view) {
    companion object {
        val viewType = 0
    }

    init {
        view.setOnClickListener { adapter.mediaSession?.h1(adapter, this, bindingAdapterPosition) }
    }

}
