package ch

import android.view.View
import androidx.annotation.DimenRes

/** A dimension resource of the view's resources, in whole pixels. */
fun View.getDimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
