/*
 * Sums horizontal scroll distance while a row scrolls to its end, then detaches itself when
 * scrolling stops and posts a follow-up runnable.
 */
package com.rensafen.tfc.components.customView

import androidx.recyclerview.widget.RecyclerView
import app.motion.ActionRunnable

class ScrollToEndListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    var totalDx = 0
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is SCROLL_STATE_IDLE.
        if (newState == 0) {
            this.recyclerView.removeOnScrollListener(this)
            this.recyclerView.post(ActionRunnable(this, 0, this.recyclerView))
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        this.totalDx += dx
    }
}
