package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view of a binding by id below the root, or null.
 */
object ViewFinder {
    fun <T : View> findChildById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
