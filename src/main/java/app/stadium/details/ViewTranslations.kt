/*
 * Starts a ViewPropertyAnimator that slides the view to the given Y offset.
 */
package app.stadium.details

import android.view.View

/**
 * Animates the view's vertical translation to the given value.
 */
fun View.translateYTo(translationY: Float) {
    animate().translationY(translationY).start()
}
