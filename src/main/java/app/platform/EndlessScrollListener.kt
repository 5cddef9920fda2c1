/*
 * Calls a load-more callback while a LinearLayoutManager list is scrolled toward its end; attach
 * registers the listener and callback, detach removes both.
 */
package app.platform

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener : RecyclerView.OnScrollListener(), RecyclerViewPagingHelper {

    private var recyclerView: RecyclerView? = null
    /**
     * Counted in items from the first visible position, not the last.
     */
    private var loadThreshold = 3
    private var onLoadMore: (() -> Unit)? = null

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = view.layoutManager
        // Other layout managers never trigger loading.
        if (layoutManager !is LinearLayoutManager) return

        // run only when scrolling toward the end of the list
        if ((dy > 0 || dx > 0) && (layoutManager.reverseLayout.not()) ||
            (dy < 0 || dx < 0) && layoutManager.reverseLayout
        ) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            val visibleThreshold = loadThreshold

            // With threshold 3 and 20 items, first visible position 16 gives 19 >= 19 and fires;
            // the callback runs on every such scroll event, not once.
            if (firstVisible + visibleThreshold >= totalItemCount - 1) {
                onLoadMore?.invoke()
            }
        }
    }

    override fun attach(recyclerView: RecyclerView, onLoadMore: () -> Unit) {
        recyclerView.addOnScrollListener(this)
        this.recyclerView = recyclerView
        this.onLoadMore = onLoadMore
    }

    override fun detach() {
        recyclerView?.removeOnScrollListener(this)
        onLoadMore = null
    }
}
