/*
 * Fades a view in with a ViewPropertyAnimator.
 */
package app.ui

import android.view.View

/**
 * Makes the view visible and fades it in from transparent; [onEnd] runs when the fade finishes.
 */
fun View.showWithFade(duration: Long = 300L, onEnd: () -> Unit = {}) {
    // Zero first, so the view never flashes opaque when it turns visible.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).withEndAction(onEnd).start()
}
