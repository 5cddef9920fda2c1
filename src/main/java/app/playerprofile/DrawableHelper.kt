package app.playerprofile

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Builds backgrounds for cells from drawable resources.
 */
object DrawableHelper {

    /**
     * The rounded background drawable with the given id.
     */
    fun createRoundedDrawable(context: Context, @DrawableRes backgroundId: Int): Drawable? =
        ContextCompat.getDrawable(context, backgroundId)
}
