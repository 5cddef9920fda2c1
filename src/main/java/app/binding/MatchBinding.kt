/*
 * Holds the five views of a challenge match row. The companion's inflate inflates the match layout
 * and looks each child up by id once, so a holder can reuse the views on every bind.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensafen.tfc.R

/** Views of a match row of the challenge details: both teams' logos and names. */
class MatchBinding(
    val root: ConstraintLayout,
    val imageViewA: ImageView,
    val imageViewB: ImageView,
    val textViewTeamA: TextView,
    val textViewTeamB: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MatchBinding {
            val root = inflater.inflate(R.layout.item_list_challenge_details_match, parent, attachToParent) as ConstraintLayout
            // Each findViewById result goes into a non-null Kotlin parameter, so a layout that
            // lacks one of the four ids throws here, at construction, and not later when the row
            // is bound.
            return MatchBinding(
                root,
                root.findViewById(R.id.image_view_a),
                root.findViewById(R.id.image_view_b),
                root.findViewById(R.id.text_view_team_a),
                root.findViewById(R.id.text_view_team_b)
            )
        }
    }
}
