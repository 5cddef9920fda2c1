package android.support.v4.media.session

import android.view.View

/**
 * R8 outline helper the shrinker placed in this package (not part of the media support library).
 */
object a_2 {

    /**
     * A dimension in whole pixels: `a(view, R.dimen.x)`.
     */
    @JvmStatic
    fun a(view: View, dimenRes: Int): Int = view.resources.getDimensionPixelSize(dimenRes)
}
