/*
 * Renames the two callbacks of b_2 for the coin shop list: h1, a tapped row, goes to onClick, and
 * i1, a tapped view inside a row, goes to onChildClick. Both hooks do nothing by default, so a
 * subclass overrides only the taps it needs.
 */
package app.braralor

import android.support.v4.media.b_2
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The coin shop list's taps: a row, or a child view of a row. */
abstract class AdapterClickListener : b_2() {
    open fun onClick(adapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, pos: Int) {}

    open fun onChildClick(adapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, v: View, pos: Int) {}

    override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) =
        onClick(adapter, viewHolder, position)

    override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) =
        onChildClick(adapter, viewHolder, view, position)
}
