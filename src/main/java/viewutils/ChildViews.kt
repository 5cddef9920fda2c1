package viewutils

import android.view.View
import android.view.ViewGroup

/** The views the group holds now, in drawing order. */
fun ViewGroup.childViews(): List<View> = List(childCount) { getChildAt(it) }
