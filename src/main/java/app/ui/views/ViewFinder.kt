package app.ui.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view below the root by id, as a view binding does; null when there is none. */
object ViewFinder {
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
