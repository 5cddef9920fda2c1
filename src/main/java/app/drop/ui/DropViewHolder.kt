/*
 * Base holder for drop rows: it keeps its adapter and sends clicks on the whole row to a
 * DispatchingClickListener with code 7.
 */
package app.drop.ui

import android.view.ViewGroup
import app.challenge.join.DispatchingClickListener
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder

abstract class DropViewHolder(
    val adapter: BaseRecyclerViewAdapter<*, *>,
    root: ViewGroup
) : BaseViewHolder<DropUiItem>(root) {

    init {
        root.setOnClickListener(DispatchingClickListener(7, this))
    }
}
