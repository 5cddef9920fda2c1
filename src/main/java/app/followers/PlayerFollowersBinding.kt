/*
 * Inflates fragment_player_followers without a parent and finds its three child views by id,
 * failing at once if any of them is absent.
 */
package app.followers

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/** View binding of fragment_player_followers. */
class PlayerFollowersBinding(
    val root: ElasticDragDismissFrameLayout,
    val viewGap: View,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBar
) {
    companion object {
        fun inflate(inflater: LayoutInflater): PlayerFollowersBinding {
            // With a null parent, the root's XML layout params are not applied, and the caller
            // must add the root to a container itself.
            val root = inflater.inflate(R.layout.fragment_player_followers, null, false)
            return PlayerFollowersBinding(
                root as ElasticDragDismissFrameLayout,
                required(root, R.id.view_gap),
                required(root, R.id.recycler_view),
                required(root, R.id.progress_bar)
            )
        }

        /**
         * T is inferred from the constructor parameter; the message gives the resource name of the
         * missing id.
         */
        private fun <T : View> required(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
