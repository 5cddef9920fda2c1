/*
 * Base class with an empty default, so a subclass overrides I0 only if it reacts to a holder's
 * state change.
 */
package android.support.v4.media

import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter

/**
 * The app's own holder callback of BaseRecyclerViewAdapter (mediaController), called by an adapter
 * when one of its holders reports a state change.
 */
abstract class c_2 {
    open fun I0(adapter: BaseRecyclerViewAdapter<*, *>, viewHolder: RecyclerView.ViewHolder) {}
}
