/*
 * Runs the callback whenever the animation ends; Android also reports an end after a cancel.
 * Cancel, repeat and start events are ignored.
 */
package app.ui

import android.animation.Animator

class CallbackAnimatorListener(private val callback: ()->Unit) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        callback.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
        // Do nothing
    }

    override fun onAnimationRepeat(animator: Animator) {
        // Do nothing
    }

    override fun onAnimationStart(animator: Animator) {
        // Do nothing
    }
}
