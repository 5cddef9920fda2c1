/*
 * Fills a profile stat cell: it makes the cell visible, sets the name and value texts, and shows
 * the rank and rank total only when they are given.
 */
package app.ui.stats

import android.view.View
import androidx.annotation.StringRes
import app.ui.binding.PlayerProfileStatCellBinding
import app.ui.setFormattedText
import app.ui.setTextRes
import com.rensafen.tfc.R

/** Fills a top-stat cell of the player profile. */
object StatCellBinder {

    /**
     * Shows the cell with its name, value and the player's rank among [rankMax] players; a missing
     * rank or total hides its text.
     */
    fun bindStat(cell: PlayerProfileStatCellBinding, @StringRes statNameRes: Int, statValue: Int, rank: Int?, rankMax: Int?) {
        cell.root.visibility = View.VISIBLE
        cell.textStatName.setTextRes(statNameRes)
        cell.textStatValue.text = statValue.toString()
        // Visibility follows the nullness of rank on every call, but the text is set only for a
        // non-null rank, so a hidden view keeps its earlier text.
        cell.textStatRank.visibility = if (rank == null) View.GONE else View.VISIBLE
        rank?.let { cell.textStatRank.setFormattedText(R.string.text_player_profile_rank_placeholder, it.toString()) }
        cell.textStatRankMax.visibility = if (rankMax == null) View.GONE else View.VISIBLE
        rankMax?.let { cell.textStatRankMax.setFormattedText(R.string.text_player_profile_rank_max_placeholder, it.toString()) }
    }
}
