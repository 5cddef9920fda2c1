/*
 * Lets subclasses override a row-click callback with a readable name. Clicks on views inside a row
 * keep b_2's empty default.
 */
package android.support.v4.media

import androidx.recyclerview.widget.RecyclerView

/**
 * The item-click listener of BaseRecyclerViewAdapter ([b_2]) under the name the shop category
 * sheet uses: a click on a row reaches onItemClick.
 */
abstract class ItemClickListener : b_2() {
    open fun onItemClick(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {}

    /**
     * Forwards every row click unchanged.
     */
    override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) =
        onItemClick(adapter, viewHolder, position)
}
