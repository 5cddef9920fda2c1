/*
 * Observes touches on a RecyclerView without taking them over: during a move it stops ancestors
 * from intercepting, and on release it posts a SmoothScrollRunnable carrying the threshold.
 */
package app.util5

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.autoscroll.SmoothScrollRunnable

class SwipeTouchListener(val threshold: Float) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // The runnable is posted only if the view has a handler, which is null while the view
            // is detached.
            view.handler?.post(SmoothScrollRunnable(view, threshold))
        }
        // Returning false leaves every event to the RecyclerView's own handling.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
    }
}
