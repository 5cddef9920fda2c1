/*
 * Array adapter that shows Competition entries in a spinner, using one cell layout for both the
 * closed spinner and its dropdown.
 */
package app.playerprofile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.player2.Competition
import com.rensafen.tfc.R

class CompetitionAdapter(context: Context) : ArrayAdapter<Competition>(context, R.layout.cell_player_profile_performance_spinner_item) {
    /**
     * Each row's text is the competition name, or empty when the item is null, and its tag holds
     * the competition id.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            tag = getItem(position)?.id
            text = getItem(position)?.name ?: ""
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            tag = getItem(position)?.id
            text = getItem(position)?.name ?: ""
        }
    }
}
