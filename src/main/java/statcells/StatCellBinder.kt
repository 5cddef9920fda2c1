/*
 * Binds one stat into a player profile event cell, making the cell visible and setting all four
 * texts.
 */
package statcells

import android.view.View
import androidx.annotation.StringRes
import app.ui.binding.PlayerProfileEventCellBinding
import app.ui.setTextRes

/** Fills a main-events cell of the player profile. */
object StatCellBinder {

    /** Shows the cell with its name, value, description and unit; a missing text is left empty. */
    fun bind(cell: PlayerProfileEventCellBinding, @StringRes statNameRes: Int, statValue: Int, description: String?, unit: String?) {
        cell.root.visibility = View.VISIBLE
        cell.textStatName.setTextRes(statNameRes)
        // Plain toString with no digit grouping, so 1250 shows as 1250.
        cell.textStatValue.text = statValue.toString()
        cell.textStatDescription.text = description
        cell.textStatUnit.text = unit
    }
}
