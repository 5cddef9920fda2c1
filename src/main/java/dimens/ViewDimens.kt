/*
 * Resolves dimension resources to whole pixels through a view's resources. All three functions
 * return the same value.
 */
package dimens

import android.view.View
import androidx.annotation.DimenRes

/**
 * JvmStatic lets Java callers write ViewDimens.getDimen without going through INSTANCE.
 */
object ViewDimens {
    /** The dimension [id] in whole pixels, from the view's resources. */
    @JvmStatic
    fun getDimen(view: View, @DimenRes id: Int): Int = view.resources.getDimensionPixelSize(id)

    /** The same size, under the name the shop details' divider uses. */
    @JvmStatic
    fun dimenPx(view: View, @DimenRes id: Int): Int = getDimen(view, id)

    /** The same size, under the name the team logo strip's spacing uses. */
    @JvmStatic
    fun dimen(view: View, @DimenRes id: Int): Int = getDimen(view, id)
}
