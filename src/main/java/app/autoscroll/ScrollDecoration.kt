/*
 * Used only for its draw hook, which runs each time the list redraws.
 */
package app.autoscroll

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the strip moving: whenever the list is drawn while idle, the scroll is started again.
 */
class ScrollDecoration(private val pixelsPerSecond: Float) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        // Checked so a scroll already running is not restarted; posting waits to start the scroll
        // until drawing has finished.
        if (parent.scrollState == RecyclerView.SCROLL_STATE_IDLE && !layoutManager.isSmoothScrolling) {
            parent.post(SmoothScrollRunnable(parent, pixelsPerSecond))
        }
    }
}
