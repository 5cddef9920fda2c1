/*
 * Adds a typed itemListener property to the app's recycler adapter base.
 */
package error

import android.support.v4.media.b_2
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder

/**
 * The list adapter of the profile's challenge list: the app's BaseRecyclerViewAdapter, whose row-click
 * listener this screen sets as itemListener.
 */
abstract class BaseListAdapter<T : Any, VH : BaseViewHolder<T>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : BaseRecyclerViewAdapter<T, VH>(diffCallback) {

    /**
     * Has no storage of its own: reads and writes go to the inherited mediaSession, so both names
     * always hold the same listener.
     */
    var itemListener: b_2?
        get() = mediaSession
        set(value) {
            mediaSession = value
        }
}
