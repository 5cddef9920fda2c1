package app.platform

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls back when a list is scrolled near its end, so the next page can be loaded.
 */
interface RecyclerViewPagingHelper {
    fun attach(recyclerView: RecyclerView, onLoadMore: () -> Unit)

    fun detach()
}
