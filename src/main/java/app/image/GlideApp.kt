/*
 * Returns the request manager for a view's context, cast to GlideRequests; the cast fails if Glide
 * produced another type.
 */
package app.image

import android.view.View
import app.glide.GlideRequests
import com.bumptech.glide.Glide

/**
 * The entry point of the generated Glide API for the app's module: request managers created by
 * Glide are [GlideRequests] (see GeneratedRequestManagerFactory).
 */
object GlideApp {
    @JvmStatic
    fun with(view: View): GlideRequests = Glide.with(view) as GlideRequests
}
