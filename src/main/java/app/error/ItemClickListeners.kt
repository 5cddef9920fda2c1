/*
 * Row-click handling lives in the adapter's mediaSession slot, which holds a b_2 listener; both
 * the setter function and the property use that same slot.
 */
package app.error

import android.support.v4.media.b_2
import androidx.recyclerview.widget.RecyclerView

/** Hands a click on a row of the adapter (its item-click listener's h1) to the given function. */
fun BaseRecyclerViewAdapter<*, *>.setOnItemClickListener(
    listener: (RecyclerView.Adapter<*>, RecyclerView.ViewHolder, Int) -> Unit
) {
    // Replaces any earlier listener; h1's arguments are passed to the function unchanged.
    mediaSession = object : b_2() {
        override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) =
            listener(adapter, viewHolder, position)
    }
}

/** The adapter's item-click listener under the name the required-items sheet uses. */
var BaseRecyclerViewAdapter<*, *>.itemClickListener: b_2?
    get() = mediaSession
    set(value) {
        mediaSession = value
    }
