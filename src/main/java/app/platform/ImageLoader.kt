/*
 * Defines how images are loaded into views and reset. The ImageView methods take an optional URL
 * plus an error or placeholder drawable. createImageTarget instead returns a Glide FutureTarget,
 * from which a Bitmap can be taken outside any view.
 */
package app.platform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.FutureTarget

interface ImageLoader {
    fun loadImage(imageView: ImageView, imageUrl: String?, errorDrawable: Drawable?)
    fun loadImageResource(resId: Int, errorDrawable: Drawable?, imageView: ImageView)
    fun displayImage(imageView: ImageView, imageUrl: String?, placeholderDrawable: Drawable?)
    fun clearImage(imageView: ImageView)
    /**
     * Calls that omit the last two arguments pass no placeholder and true.
     */
    fun loadImageWithOptions(
        imageView: ImageView,
        imageUrl: String?,
        placeholderDrawable: Drawable? = null,
        isInhabitVideos: Boolean = true
    )

    fun loadThumbnail(imageView: ImageView, imageUrl: String?, errorDrawable: Drawable?)
    fun createImageTarget(
        imageView: Int,
        placeholderDrawable: Int,
        imageContext: Context,
        imageUrl2Prefix: String?
    ): FutureTarget<Bitmap>

    fun resetImage(imageView: AppCompatImageView)
}
