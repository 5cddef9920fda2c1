package android.support.v4.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * R8 outline helpers the shrinker placed in this package (not part of the media support library).
 */
object d_2 {

    /**
     * Inflates a row layout with the parent's context: `b(parent, R.layout.x, parent, false)`.
     */
    @JvmStatic
    fun b(context: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(context.context).inflate(layout, root, attachToRoot)

    /**
     * A string builder that starts with [s]: `d("Options{values=").append(..)`.
     */
    @JvmStatic
    fun d(s: String): StringBuilder = StringBuilder(s)
}
