/*
 * Rotates the avatar model about the vertical axis on each animator tick. The angle is written
 * into the fragment's rotation array, wrapped as a matrix, stored on the fragment and then pushed
 * to the scene renderer.
 */
package wardrobe

import android.animation.ValueAnimator
import android.opengl.Matrix
import app.avatar.ArSceneRenderer
import com.google.android.filament.utils.Mat4
import com.google.android.filament.utils.rotation

class ModelRotationListener(val fragment: WardrobeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws. The negated angle makes a
        // rising value turn the model the other way.
        Matrix.setRotateM(
            fragment.modelRotation,
            0,
            -(animator.animatedValue as Float),
            0f,
            1f,
            0f
        )
        val transform = rotation(Mat4.of(*fragment.modelRotation))
        fragment.avatarMatrix = transform
        ArSceneRenderer.applyTransform(fragment.modelViewer, transform)
    }
}
