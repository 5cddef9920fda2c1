package app.trivia6

import android.widget.ImageView
import app.platform.ImageLoader

/** Loads the image at the url, with no error drawable. */
internal fun ImageLoader.loadImageWithDefaults(imageView: ImageView, url: String?) =
    loadImage(imageView = imageView, imageUrl = url, errorDrawable = null)
