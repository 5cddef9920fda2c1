/*
 * Wraps the inflated empty-activity row so it can be created like a generated view binding.
 */
package activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rensafen.tfc.R

/** The views of item_list_activity_empty: the activity log's "no activity yet" row. */
class NoActivityBinding(
    val root: ViewGroup
) {
    companion object {
        /**
         * The cast requires the layout's root to be a ViewGroup; with attach true, the inflater
         * returns the parent instead.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NoActivityBinding(inflater.inflate(R.layout.item_list_activity_empty, parent, attach) as ViewGroup)
    }
}
