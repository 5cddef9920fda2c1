/*
 * Replaces a profile avatar's still image with a rotating 3D model. run adds a transparent
 * SurfaceView to the cell, creates a scene renderer, and stores both the renderer and the
 * choreographer on the holder. It then loads an environment asset and the outfit's items. If the
 * holder's avatar job is still active, it hides the still image and progress, starts frame
 * callbacks and an endless rotation, and routes touches to the holder. A load failure or an
 * inactive job stops the avatar animation instead.
 */
package app.userprofile

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.Choreographer
import android.view.SurfaceView
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.ui.binding.ItemListUserProfileAvatarBinding
import app.avatar.ArSceneRenderer
import app.trivia2.TouchDispatchListener
import users.CoroutineBuilders
import app.outfit.buildItem
import app.outfit.buildItems
import app.outfit.release
import com.rensafen.tfc.R

class SetAndShow3dCoroutine(
    private val item: UserProfileAdapter.ProfileItem.UserAvatar,
    private val binding: ItemListUserProfileAvatarBinding,
    private val holder: UserProfileAdapter.AvatarViewHolder,
) {
    suspend fun run(): Unit = with(holder) {
        // A user without an outfit leaves the cell untouched.
        val outfit = item.user.outfit ?: return
        val nftItems = outfit.items
        val surfaceView = SurfaceView(binding.root.context).apply {
            background = ColorDrawable(
                ContextCompat.getColor(
                    binding.root.context,
                    android.R.color.transparent
                )
            )
        }
        binding.frame.addView(surfaceView)

        choreographer = Choreographer.getInstance()
        val localHolder = holder
        val renderer = ArSceneRenderer(surfaceView)
        sceneRenderer = renderer
        val localChoreographer = choreographer ?: return

        binding.progressBar.visibility =
            View.VISIBLE

        gltfHelper.loadGltf(
            "file:///android_asset/env/tfc_hdr_ibl.ktx",
            renderer
        )

        // A failure while building or loading the items stops the animation and hides the spinner
        // and the surface, leaving the still image in place.
        try {
            val appItems = nftItems.buildItems(CoroutineBuilders.userCacheKey(item.user))

            gltfHelper.loadResources(
                downloads = appItems,
                resourceLoader = renderer,
                rootTransform = null,
                enableDracoDecoder = true
            ) { key, uri ->
                nftItems.buildItem(key, uri, CoroutineBuilders.userCacheKey(item.user))
            }
        } catch (e: Exception) {
            localHolder.stopAvatarAnimation()
            binding.progressBar.visibility = View.GONE
            surfaceView.visibility =
                View.GONE
            return
        }

        // Only show the avatar while its job is still running
        if (localHolder.avatarJob?.isActive != true) {
            localHolder.stopAvatarAnimation()
            return
        }

        nftItems.release(renderer)

        binding.imageAvatar.visibility = View.GONE
        binding.progressBar.visibility =
            View.GONE
        binding.buttonView3d.visibility = View.INVISIBLE
        binding.imgShadow.visibility = View.INVISIBLE
        binding.imageBackground.setImageResource(R.drawable.img_stage_init)

        // Starts the holder's per-frame callback on the choreographer captured above.
        localChoreographer.postFrameCallback(localHolder.frameCallback)

        // Linear sweeps of the animated value lasting 10 seconds each, restarting forever after a
        // 200 ms start delay.
        rotationAnimator.interpolator = LinearInterpolator()
        rotationAnimator.duration = 10000L
        rotationAnimator.repeatMode = ValueAnimator.RESTART
        rotationAnimator.repeatCount = ValueAnimator.INFINITE
        rotationAnimator.startDelay = 200L

        rotationAnimator.addUpdateListener(
            RotationUpdateListener(localHolder)
        )

        rotationAnimator.start()

        surfaceView.setOnTouchListener(
            TouchDispatchListener(localHolder, 1)
        )
    }
}
