/*
 * Hand-written view binding for the XP header row. inflate loads the layout, looks up each child
 * view by id once and passes the views to the constructor, so callers reach views through fields
 * instead of calling findViewById again. CellXpProgress does the same lookups inside the progress
 * cell, whose own root is first found by id in the header.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.rensafen.tfc.R

/** The views of item_list_activity_xp_header: the user's level, XP, clip and XP progress cell. */
class XpHeaderBinding(
    val root: ViewGroup,
    val textGrade: TextView,
    val textLevel: TextView,
    val textXp: TextView,
    val playerView: PlayerView,
    val cellXpProgress: CellXpProgress
) {
    /** The level progress cell: the two level bounds and three bars. */
    class CellXpProgress(root: ViewGroup) {
        /**
         * Each lookup runs once, at construction, and searches only the cell's root, so these ids
         * must sit inside cell_xp_progress. A missing id fails when the non-null field is
         * assigned.
         */
        val lowerLevel: TextView = root.findViewById(R.id.lower_level)
        val lowerLevelXp: TextView = root.findViewById(R.id.lower_level_xp)
        val lowerLevelLabel: TextView = root.findViewById(R.id.lower_level_label)
        val upperLevel: TextView = root.findViewById(R.id.upper_level)
        val upperLevelXp: TextView = root.findViewById(R.id.upper_level_xp)
        val upperLevelLabel: TextView = root.findViewById(R.id.upper_level_label)
        val progressFirst: ProgressBar = root.findViewById(R.id.progress_first)
        val progressSecond: ProgressBar = root.findViewById(R.id.progress_second)
        val progressThird: ProgressBar = root.findViewById(R.id.progress_third)
    }

    companion object {
        /**
         * When attach is true, LayoutInflater returns parent rather than the inflated view, so
         * root becomes parent and every lookup searches the parent's whole tree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): XpHeaderBinding {
            // The cast needs the returned view to be a ViewGroup.
            val root = inflater.inflate(R.layout.item_list_activity_xp_header, parent, attach) as ViewGroup
            // Argument order must match the constructor's parameter order.
            return XpHeaderBinding(
                root,
                root.findViewById(R.id.text_grade),
                root.findViewById(R.id.text_level),
                root.findViewById(R.id.text_xp),
                root.findViewById(R.id.player_view),
                CellXpProgress(root.findViewById(R.id.cell_xp_progress))
            )
        }
    }
}
