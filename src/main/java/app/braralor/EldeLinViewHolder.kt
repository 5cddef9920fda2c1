/*
 * Base holder for shop rows. It keeps the adapter and routes taps on the whole row layout to
 * onClick, which subclasses can also call.
 */
package app.braralor

import androidx.constraintlayout.widget.ConstraintLayout
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder

abstract class EldeLinViewHolder(
    val adapter: BaseRecyclerViewAdapter<*, *>,
    layout: ConstraintLayout
) : BaseViewHolder<EldeLinItem>(layout) {

    companion object {
        const val DEFAULT_ID = 0
    }

    init {
        layout.setOnClickListener { onClick() }
    }

    /**
     * Reports a tap on this row to the adapter's item-click listener.
     */
    fun onClick() {
        // Passes the adapter, this holder and its current binding position; nothing runs when
        // mediaSession is null.
        adapter.mediaSession?.h1(adapter, this, bindingAdapterPosition)
    }
}
