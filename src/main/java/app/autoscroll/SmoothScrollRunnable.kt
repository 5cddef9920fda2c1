/*
 * Posted by ScrollDecoration whenever the strip is idle.
 */
package app.autoscroll

import androidx.recyclerview.widget.RecyclerView
import app.util5.ScaledSmoothScroller

/**
 * Starts scrolling the list towards its far end at pixelsPerSecond; used by the endless title
 * strip, whose adapter reports an almost unlimited size.
 */
class SmoothScrollRunnable(
    private val recyclerView: RecyclerView,
    private val pixelsPerSecond: Float,
) : Runnable {
    override fun run() {
        val layoutManager = recyclerView.layoutManager ?: return
        // Without an adapter, or with an empty one, the list stays still.
        val itemCount = recyclerView.adapter?.itemCount ?: return
        if (itemCount == 0) return
        // ScaledSmoothScroller takes milliseconds per pixel as scale / densityDpi.
        val dpi = recyclerView.resources.displayMetrics.densityDpi
        // At 480 dpi and 60 px/s the scale is 8000, and 8000 / 480 gives about 16.7 ms per pixel,
        // which is 60 px per second.
        val scroller = ScaledSmoothScroller(1000f * dpi / pixelsPerSecond, recyclerView.context)
        // Aims at the last position, so with an almost unlimited count the scroll in effect never
        // ends.
        scroller.targetPosition = itemCount - 1
        layoutManager.startSmoothScroll(scroller)
    }
}
