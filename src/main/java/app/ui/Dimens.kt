package app.ui

import android.view.View
import androidx.annotation.DimenRes

/** The dimension [id] in whole pixels, from the view's resources. */
fun dimenPx(view: View, @DimenRes id: Int): Int = view.resources.getDimensionPixelSize(id)
