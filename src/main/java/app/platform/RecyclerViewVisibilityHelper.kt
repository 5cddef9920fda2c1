/*
 * Reports item visibility of a LinearLayoutManager list to its adapter as change payloads once
 * scrolling stops. onScrollStateChanged posts VisibilityCheck 200 ms later, which measures each
 * visible item, picks one most-visible item, then marks the ranges before and after the visible
 * ones as hidden and the visible range as partially visible. visibleRect is reused by every
 * measurement, and thresholdHalved carries state from one check to the next.
 */
package app.platform

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewVisibilityHelper(
    private val logger: Logger
) : RecyclerView.OnScrollListener(), VisibilityHelper {
    private var recyclerView: RecyclerView? = null
    /**
     * Percent of an item's height that must be on screen to count as visible; VisibilityCheck
     * uses half of it for the check that follows one where an item falls short.
     */
    var visibilityThresholdPercent = 70
    /**
     * Filled first with the list's global rect and then overwritten by each item's local rect.
     */
    private val visibleRect = Rect()
    private val visibilityCheck = VisibilityCheck()
    private var thresholdHalved = false

    override fun onScrollStateChanged(view: RecyclerView, state: Int) {
        // 0: scrolling has stopped
        if (state == 0) {
            // Uses the attached list rather than the callback's view; removing the pending check
            // first means a burst of stops yields one check.
            recyclerView?.let { view ->
                view.handler?.let { handler ->
                    handler.removeCallbacks(visibilityCheck)
                    handler.postDelayed(visibilityCheck, VISIBILITY_CHECK_DELAY)
                }
            }
        }
    }

    override fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(this)
        this.recyclerView = recyclerView
    }

    override fun detach() {
        recyclerView?.removeOnScrollListener(this)
    }

    fun reportVisibleItem(position: Int, recyclerView: RecyclerView) {
        logger.logFinish()
        recyclerView.adapter?.notifyItemChanged(
            position,
            PAY_LOAD_ITEM_VISIBLE_ROCK_STAR
        )
    }

    fun reportHiddenItems(
        recyclerView: RecyclerView,
        firstPosition: Int,
        lastPosition: Int
    ) {
        logger.logFinish()
        // Inclusive range: positions 0 to 4 give a count of 5.
        val count = lastPosition - firstPosition + 1
        recyclerView.adapter?.notifyItemRangeChanged(
            firstPosition, count,
            PAY_LOAD_ITEM_IS_NOT_VISIBLE_ITEM
        )
    }

    fun reportPartiallyVisibleItems(
        recyclerView: RecyclerView,
        firstPosition: Int,
        lastPosition: Int
    ) {
        logger.logFinish()
        val count = lastPosition - firstPosition + 1
        recyclerView.adapter?.notifyItemRangeChanged(
            firstPosition, count,
            PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE
        )
    }

    inner class VisibilityCheck : Runnable {
        override fun run() {
            val recyclerView = recyclerView ?: return
            // Runs only when the list shows some area, its top edge lies below the top of the
            // screen (y greater than 0), and it is attached to a window.
            if (recyclerView.getGlobalVisibleRect(visibleRect) && visibleRect.top > 0 && recyclerView.isAttachedToWindow) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    var mostVisible = RockStarResult(-1, -1)
                    // The flag is cleared here, so only the one check after a shortfall uses the
                    // lower value, 35 for the default 70.
                    val threshold = if (thresholdHalved) visibilityThresholdPercent / 2 else visibilityThresholdPercent
                    thresholdHalved = false

                    // For example, items 3, 4 and 5 at 100, 80 and 40 percent against 70 pick item
                    // 4, stop at item 5 and lower the next check's threshold.
                    for (position in first..last) {
                        val visibilityPercent = layoutManager.findViewByPosition(position)?.let { view ->
                            val height = view.height
                            if (height == 0) return@let 0
                            val rect = visibleRect
                            view.getLocalVisibleRect(rect)
                            // Clamping keeps the share within the view; a view 200 high showing
                            // rect rows 60 to 200 gives 140 / 200 = 70 percent.
                            val top = rect.top.coerceAtLeast(0)
                            val bottom = rect.bottom.coerceAtMost(height)
                            (((bottom - top).toDouble() / height.toDouble()) * 100).toInt()
                        } ?: 0

                        // zadnji koji zadovolja uslov vidljivosti ili ako komponente još nisu popunjene (pa je 0)
                        if (visibilityPercent >= threshold || visibilityPercent == 0) {
                            mostVisible = mostVisible.copy(index = position, percent = visibilityPercent)
                        }
                        else {
                            // ako vidljivost nije dovoljna, u sledecoj proveri spustamo granicu na pola threshold-a
                            thresholdHalved = true
                            // i vec zavrsavamo sa obradom, ne moros da uzimas u obzir komponente
                            // prihvatamo poslednju vidljivu, komponenta posle ce svakako opet biti ispod 50% vidljivosti
                            // a i najverovatnije nece ni popunjena biti ni biti vidljiva, jer da je bila, prosla bi vidljivost thresholda
                            break
                        }
                    }

                    if (mostVisible.index != -1) {
                        reportVisibleItem(mostVisible.index, recyclerView)
                    }

                    // Both are -1 when the list has no items, which skips all range reports.
                    if (first > -1  && last > -1) {
                        if (first > 0) {
                            reportHiddenItems(recyclerView, 0, first - 1)
                        }
                        // With 20 items and last visible 8, positions 9 to 19 are marked hidden.
                        if (last < recyclerView.adapter!!.itemCount - 1) {
                            reportHiddenItems(recyclerView, last + 1, layoutManager.itemCount -1) // prosleđujemo i poslednji
                        }
                        // The visible range includes the item just reported as most visible, so it
                        // receives both payloads, this one after the other.
                        reportPartiallyVisibleItems(recyclerView, first, last)
                    }
                }
            }
        }
    }

    /**
     * percent comes first; the -1, -1 start means no item was picked.
     */
    data class RockStarResult(val percent: Int, val index: Int)

    companion object {
        private const val PAY_LOAD_ITEM_IS_NOT_VISIBLE_ITEM = "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_NOT_VISIBLE_ITEM"
        private const val PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE = "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE"
        private const val PAY_LOAD_ITEM_VISIBLE_ROCK_STAR = "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR"
        /**
         * In milliseconds.
         */
        private const val VISIBILITY_CHECK_DELAY = 200L
    }
}
