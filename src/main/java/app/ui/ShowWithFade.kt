package app.ui

import android.view.View

/**
 * Makes the view visible and fades it in from transparent.
 */
fun View.showWithFade(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}
