package extensions

import android.view.View
import android.view.ViewGroup

/** The children of parent, in drawing order. */
fun childViews(parent: ViewGroup): List<View> = List(parent.childCount) { parent.getChildAt(it) }
