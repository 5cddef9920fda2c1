package app.extensions

import android.view.View
import androidx.annotation.DimenRes

/** A dimension resource in whole pixels, read through this view's resources. */
fun View.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
