/*
 * attach takes the list to watch; detach takes none and ends the watch.
 */
package app.platform

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list while it is attached and tells its adapter which items are on screen.
 */
interface VisibilityHelper {
    fun attach(recyclerView: RecyclerView)

    fun detach()
}
