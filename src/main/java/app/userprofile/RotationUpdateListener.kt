/*
 * On each animation frame, rotates about the Y axis by the negated animated value and writes the
 * result into the holder's transformMatrix. The matching Mat4 rotation is passed to the holder's
 * sceneRenderer, if there is one.
 */
package app.userprofile

import android.animation.ValueAnimator
import android.opengl.Matrix
import app.avatar.ArSceneRenderer
import com.google.android.filament.utils.Mat4
import com.google.android.filament.utils.rotation

class RotationUpdateListener(
    private val holder: UserProfileAdapter.AvatarViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(holder) {
            Matrix.setRotateM(transformMatrix, 0, -(animator.animatedValue as Float), 0f, 1f, 0f)
            val matrix = rotation(Mat4.of(*transformMatrix))
            sceneRenderer?.let { ArSceneRenderer.fitAssets(it, matrix) }
        }
    }
}
