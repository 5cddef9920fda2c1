/*
 * Drives a view's translation and alpha from an Int animator running over degrees.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * Moves the view round a small circle as the animated angle (0 to 359 degrees) runs, fading it in
 * over the first quarter turn and out over the last.
 */
class FadeUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, or the cast throws.
        val degrees = (animation.animatedValue as Int).toFloat()
        val radians = Math.toRadians(degrees.toDouble())
        // The radius is a quarter of the view's width, read on every frame, so a view that has not
        // been laid out stays in place.
        val radius = view.width / 4f
        view.translationX = (cos(radians) * radius).toFloat()
        view.translationY = (sin(radians) * radius).toFloat()
        view.alpha = when {
            degrees < 90f -> degrees / 90f
            // Fades out from 270 to 359: at 314.5 alpha is 0.5, and it reaches 0 at 359.
            degrees > 270f -> (359f - degrees) / 89f
            else -> 1f
        }
    }
}
