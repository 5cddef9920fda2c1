package app.platform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.glide.GlideRequests
import app.image.GlideApp
import com.rensafen.tfc.R

class GlideImageLoader : ImageLoader {

    override fun resetImage(view: AppCompatImageView) {
        val request = loadResourceWithPlaceholder(R.raw.gif_really_1, placeholder = null, view)
            .E(td.k_2.c, td.h_2())
            .e(md.l_2.d)
            .C(td.q_2(), true)
        request.K(view)
    }

    override fun loadImage(view: ImageView, url: String, placeholder: Drawable?) {
        val request = glideRequest(view, url, placeholder).e(md.l_2.d)
        request.w(td.k_2.a, td.p_2(), true).K(view)
    }

    override fun loadImageResource(resId: Int, placeholder: Drawable?, view: ImageView) {
        val request = loadResourceWithPlaceholder(resId, placeholder, view).e(md.l_2.d)
        request.w(td.k_2.a, td.p_2(), true).K(view)
    }

    override fun displayImage(view: ImageView, url: String, placeholder: Drawable?) {
        val request = glideRequest(view, url, placeholder).e(md.l_2.d)
            .r(Int.MIN_VALUE, Int.MIN_VALUE)
        request.w(td.k_2.a, td.p_2(), true).K(view)
    }

    override fun clearImage(view: ImageView) {
        GlideApp.with(view).h(com.bumptech.glide.k_2.b_2(view))
    }

    override fun loadImageWithOptions(
        view: ImageView,
        url: String,
        placeholder: Drawable?,
        animate: Boolean
    ) {
        var request = glideRequest(view, url, placeholder)
            .e(md.l_2.a)
            .E(td.k_2.c, td.h_2())

        if (!animate) {
            request = request
                .y(xd.h_2.b, true)
                .z(fe.d_2(url + "_no_animate"))
        }
        request.K(view)
    }

    override fun loadThumbnail(view: ImageView, url: String, placeholder: Drawable?) {
        val request = glideRequest(view, url, placeholder).e(md.l_2.d)

        request.w(td.k_2.b, td.i_2(), true).K(view)
    }

    override fun createImageTarget(
        width: Int,
        height: Int,
        context: Context,
        url: String
    ): ce.f_2<Bitmap> {
        val request = (com.bumptech.glide.c_2.c(context).f(context) as GlideRequests).e().P(url)
        // The target is returned to the caller, who reads the loaded bitmap of the given width and
        // height from it.
        val target = ce.f_2<Bitmap>(width, height)
        request.L(target, target, request, ge.e_2.b)
        return target
    }

    private fun glideRequest(view: ImageView, url: String, placeholder: Drawable?) =
        GlideApp.with(view).g().O(url)
            .R(vd.d_2().apply { A = ee.a_2(ANIM_DURATION) })
            .u(placeholder)

    private fun loadResourceWithPlaceholder(resId: Int, placeholder: Drawable?, view: ImageView) =
        GlideApp.with(view).g().M(resId)
            .R(vd.d_2().apply { A = ee.a_2(ANIM_DURATION) })
            .u(placeholder)

    private companion object {
        // Milliseconds.
        const val ANIM_DURATION = 300
    }
}
