/*
 * Dispatches on t for each ValueAnimator frame. With 0 it turns the target
 * ShopItemDetailsHeaderViewHolder's model about the Y axis. Any other value sets the alpha of a
 * FadeController's view.
 */
package shop

import android.animation.ValueAnimator
import android.opengl.Matrix
import app.avatar.ArSceneRenderer
import com.google.android.filament.utils.Mat4
import com.google.android.filament.utils.rotation
import fade.FadeController

class AnimationUpdateListener(val t: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (t) {
            0 -> {
                val holder = target as ShopItemDetailsHeaderViewHolder
                // The angle is negated, so an animated 90 becomes a rotation of -90 degrees.
                val logicalErrorFormal = -(animator.animatedValue as Float)
                Matrix.setRotateM(holder.matrix, 0, logicalErrorFormal, 0.0f, 1.0f, 0.0f)
                // The matrix is rebuilt from scratch each frame, then passed to fitAssets as a
                // Mat4 rotation, but only when a renderer exists.
                holder.modelViewer?.let { ArSceneRenderer.fitAssets(it, rotation(Mat4.of(*holder.matrix))) }
            }
            else -> {
                val holder = target as FadeController
                holder.view.setAlpha(animator.animatedValue as Float)
            }
        }
    }
}
