/*
 * Supplies Season entries to a spinner; each row is a TextView that shows the season name and
 * stores the season id in its tag, so a click handler can read the id back from the view.
 */
package app.playerprofile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.player2.Season
import com.rensafen.tfc.R

internal class PerformanceSpinnerAdapter(
    context: Context
) : ArrayAdapter<Season>(context, R.layout.cell_player_profile_performance_spinner_item) {

    /**
     * The view built by ArrayAdapter is cast to TextView, so the layout root must be one; a null
     * item gives empty text and a null tag.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply {
            val item = getItem(position)
            tag = item?.id
            text = item?.name ?: ""
        }

    // The selected item is rendered with the drop-down view as well
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply {
            val item = getItem(position)
            tag = item?.id
            text = item?.name ?: ""
        }
}
