/*
 * Both callbacks are empty, so an adapter can call them without checks and a subclass overrides
 * only the click it handles.
 */
package android.support.v4.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's own item-click listener of BaseRecyclerViewAdapter (the shrinker put it in this
 * package): h1 is a click on a row, i1 a click on a view inside a row.
 */
abstract class b_2 {
    open fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {}

    open fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {}
}
