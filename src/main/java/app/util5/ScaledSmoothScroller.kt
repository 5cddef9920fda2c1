/*
 * Smooth scroller whose milliseconds per pixel are scale divided by the screen's densityDpi, so
 * scale 48 at 480 dpi gives 0.1; missing metrics give 0.
 */
package app.util5

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScaledSmoothScroller(val scale : Float, context: Context?) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(metrics: DisplayMetrics?): Float {
        return if (metrics != null) scale / metrics.densityDpi else 0f
    }
}
