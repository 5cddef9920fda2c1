/*
 * Inflates the challenges list layout without a parent and looks up each view the list needs. If
 * the layout lacks one of them, it fails at once with that view's resource name. The root is cast
 * to ElasticDragDismissFrameLayout, so the layout's top element must be of that type.
 */
package app.challenges

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/** View binding of fragment_list_elastic_light as the challenges list reads it. */
class ChallengesListBinding(
    val root: ElasticDragDismissFrameLayout,
    val progressBar: ProgressBar,
    val recyclerView: RecyclerView,
    val secondData: SwipeRefreshLayout,
    val viewGap: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ChallengesListBinding {
            val root = inflater.inflate(R.layout.fragment_list_elastic_light, null, false)
            return ChallengesListBinding(
                root as ElasticDragDismissFrameLayout,
                required(root, R.id.progressBar),
                required(root, R.id.recycler_view),
                required(root, R.id.swipe_refresh_layout),
                required(root, R.id.view_gap)
            )
        }

        /**
         * Throws NullPointerException rather than returning null, so every property of the binding
         * is non-null.
         */
        private fun <T : View> required(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
