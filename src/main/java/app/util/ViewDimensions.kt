package app.util

import android.view.View
import androidx.annotation.DimenRes

/**
 * The dimension resource in whole pixels, read through the view's resources.
 */
fun View.dimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
