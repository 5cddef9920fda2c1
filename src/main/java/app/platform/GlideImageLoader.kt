/*
 * Implements ImageLoader on Glide. glideRequest and loadResourceWithPlaceholder build the shared
 * drawable request with a 300 ms cross-fade and an optional placeholder, and each public method
 * adds its own disk cache strategy, scaling and target. createImageTarget instead submits a bitmap
 * request that is not tied to a view.
 */
package app.platform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.glide.GlideRequests
import app.image.GlideApp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.signature.ObjectKey
import com.rensafen.tfc.R

class GlideImageLoader : ImageLoader {

    override fun resetImage(view: AppCompatImageView) {
        // A null placeholder shows nothing while the bundled raw resource loads; the rounding
        // applies to the top two corners only, as GranularRoundedCorners takes top-left,
        // top-right, bottom-right, bottom-left.
        val request = loadResourceWithPlaceholder(R.raw.gif_really_1, placeholder = null, view)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(GranularRoundedCorners(CORNER_RADIUS, CORNER_RADIUS, 0f, 0f))
        request.into(view)
    }

    override fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        val request = glideRequest(view, url, placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        request.fitCenter().into(view)
    }

    override fun loadImageResource(resId: Int, placeholder: Drawable?, view: ImageView) {
        val request = loadResourceWithPlaceholder(resId, placeholder, view).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        request.fitCenter().into(view)
    }

    override fun displayImage(view: ImageView, url: String?, placeholder: Drawable?) {
        val request = glideRequest(view, url, placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
        request.fitCenter().into(view)
    }

    override fun clearImage(view: ImageView) {
        // Cancels any pending load for the view and lets Glide free what it held for it.
        GlideApp.with(view).clear(view)
    }

    override fun loadImageWithOptions(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        animate: Boolean
    ) {
        // ALL caches both the original data and the decoded result, unlike RESOURCE used
        // elsewhere.
        var request = glideRequest(view, url, placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()

        // A separate signature keeps the still-frame result cached apart from the animated one for
        // the same URL.
        if (!animate) {
            request = request
                .set(GifOptions.DISABLE_ANIMATION, true)
                .signature(ObjectKey(url + "_no_animate"))
        }
        request.into(view)
    }

    override fun loadThumbnail(view: ImageView, url: String?, placeholder: Drawable?) {
        val request = glideRequest(view, url, placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        request.centerInside().into(view)
    }

    override fun createImageTarget(
        width: Int,
        height: Int,
        context: Context,
        url: String?
    ): FutureTarget<Bitmap> {
        val request = (Glide.with(context) as GlideRequests).asBitmap().load(url)
        // The FutureTarget loads in the background; its get() blocks until a bitmap of the given
        // size is ready, so it is not for the main thread.
        val target = request.submit(width, height)
        return target
    }

    private fun glideRequest(view: ImageView, url: String?, placeholder: Drawable?) =
        GlideApp.with(view).asDrawable().load(url)
            .transition(DrawableTransitionOptions().apply { crossFade(ANIM_DURATION) })
            .placeholder(placeholder)

    private fun loadResourceWithPlaceholder(resId: Int, placeholder: Drawable?, view: ImageView) =
        GlideApp.with(view).asDrawable().load(resId)
            .transition(DrawableTransitionOptions().apply { crossFade(ANIM_DURATION) })
            .placeholder(placeholder)

    private companion object {
        const val ANIM_DURATION = 300

        // Pixels; the shrinker folded the radii into the call and their values were lost.
        const val CORNER_RADIUS = 24f
    }
}
