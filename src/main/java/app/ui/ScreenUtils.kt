/*
 * Returns a width in pixels: the current window's bounds on API 30 and newer, otherwise the
 * default display's size.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager

object ScreenUtils {
    @Suppress("DEPRECATION")
    fun getScreenWidth(context: Context): Int {
        val point = Point()

        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val bounds: Rect = metrics.bounds
            bounds.width()
        } else {
            // If defaultDisplay is null, point stays unset and 0 is returned.
            wm.defaultDisplay?.getSize(point)
            point.x
        }
    }
}
