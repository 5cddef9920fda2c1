/*
 * Loads the shop item's outfit as glTF models into a 3D header and starts it spinning. The first
 * call adds a transparent SurfaceView to the frame and stores a Choreographer, an ArSceneRenderer
 * and a touch listener on the view holder; later calls reuse the stored renderer. It then loads
 * the environment, loads and attaches the outfit's resources, shows the surface, posts the
 * holder's frame callback and runs the holder's rotation animator.
 */
package shop

import android.view.Choreographer
import android.view.SurfaceView
import android.view.View
import android.view.animation.LinearInterpolator
import app.avatar.ArSceneRenderer
import app.ui.binding.ItemShopDetailsHeaderBinding
import app.util.ActivityLauncher
import selection.CmacBlocks
import users.CoroutineBuilders

class GltfHeaderLoader(
  private val binding: ItemShopDetailsHeaderBinding,
  private val viewHolder: ShopItemDetailsHeaderViewHolder,
  private val rowItem: ShopListItem
) {

  suspend fun load() {
    val frame = binding.frame
    val surface = SurfaceView(binding.root.context)
    if (viewHolder.modelViewer == null) {
      surface.setBackgroundResource(android.R.color.transparent)
      frame.addView(surface)
      viewHolder.choreographer = Choreographer.getInstance()
      viewHolder.modelViewer = ArSceneRenderer(surface)
      surface.setOnTouchListener(HeaderTouchListener(viewHolder))
    }
    // Precondition: rowItem must be a ShopDetailsHeader, or this cast throws ClassCastException.
    val header = rowItem as ShopListItem.ShopDetailsHeader
    val outfitList = header.outfit?.items
    // A null outfit or null item list ends the load here, after the renderer setup above has
    // already run.
    val selectedOutfitItems = if (header.outfit != null && outfitList != null) {
      // The item is marked on a copy, so the header's own outfit list is not changed.
      outfitList.toMutableList().also {
        CmacBlocks.markSelected(it, header.NFTDto, true)
      }
    } else {
      null
    } ?: return
    binding.progressBar.visibility = View.VISIBLE
    surface.visibility = View.INVISIBLE
    viewHolder.modelViewer?.clearAssets()
    val gltf = viewHolder.gltfHelper
    val renderer = viewHolder.modelViewer!!
    gltf.loadGltf(
      "file:///android_asset/env/tfc_hdr_ibl.ktx",
      renderer
    )
    try {
      gltf.loadResources(
        ActivityLauncher.prepareGltfItems(selectedOutfitItems, CoroutineBuilders.userCacheKey(header.user)),
        viewHolder.modelViewer!!,
        null,
        true
      ) { key, uri ->
        ActivityLauncher.resolveGltfItem(
          selectedOutfitItems,
          key,
          uri,
          CoroutineBuilders.userCacheKey(header.user)
        )
      }
    } catch (ex: Exception) {
      // A failure while loading resources ends the load before models are attached or the
      // animation starts.
      return
    }
    ActivityLauncher.attachGltfItems(selectedOutfitItems, viewHolder.modelViewer!!)
    binding.progressBar.visibility = View.GONE
    surface.visibility = View.VISIBLE
    viewHolder.choreographer?.postFrameCallback(viewHolder.frameCallback)
    viewHolder.rotationAnimator.interpolator = LinearInterpolator()
    // Linear interpolation over 10000 ms per cycle keeps the spin speed constant.
    viewHolder.rotationAnimator.duration = 10000L
    viewHolder.rotationAnimator.repeatMode = 1
    viewHolder.rotationAnimator.repeatCount = -1
    viewHolder.rotationAnimator.addUpdateListener(AnimationUpdateListener(0, viewHolder))
    viewHolder.rotationAnimator.start()
  }
}
