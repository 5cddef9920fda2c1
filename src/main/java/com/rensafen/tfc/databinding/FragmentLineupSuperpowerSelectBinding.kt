/*
 * Inflates the superpower selection layout with no parent and fills every field in one constructor
 * call. The root is cast to ElasticDragDismissFrameLayout first. Each child then goes through
 * required, which throws a NullPointerException naming the first id not found.
 */
package com.rensafen.tfc.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/** View binding of layout fragment_lineup_superpower_select. */
class FragmentLineupSuperpowerSelectBinding(
    val root: ElasticDragDismissFrameLayout,
    val viewGap: View,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBar,
    val buttonActivate: MaterialButton
) {
    companion object {
        fun inflate(inflater: LayoutInflater): FragmentLineupSuperpowerSelectBinding {
            // With a null parent, the root's layout_ attributes produce no layout params until the
            // view is added somewhere.
            val root = inflater.inflate(R.layout.fragment_lineup_superpower_select, null, false)
            // Kotlin evaluates arguments left to right. The cast fails first, then ids are checked
            // in the order view_gap, recycler_view, progress_bar, button_activate.
            return FragmentLineupSuperpowerSelectBinding(
                root as ElasticDragDismissFrameLayout,
                required(root, R.id.view_gap),
                required(root, R.id.recycler_view),
                required(root, R.id.progress_bar),
                required(root, R.id.button_activate)
            )
        }

        /**
         * T is inferred from the constructor parameter each call fills, so one helper serves View,
         * RecyclerView, ProgressBar and MaterialButton.
         */
        private fun <T : View> required(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
