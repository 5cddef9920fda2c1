/*
 * Looks up the XP row's views by id on a view that is already inflated, standing in for a
 * generated binding.
 */
package activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rensafen.tfc.R

/** The views of item_list_activity_xp: an XP entry's title, challenge name and XP label. */
class XpItemBinding(
    val root: ViewGroup,
    val title: TextView,
    val subtitle: TextView,
    val textLabel: TextView
) {
    companion object {
        /**
         * The cast requires the row's root to be a ViewGroup that holds the title, subtitle and
         * text_label views.
         */
        fun bind(view: View) = XpItemBinding(
            view as ViewGroup,
            view.findViewById(R.id.title),
            view.findViewById(R.id.subtitle),
            view.findViewById(R.id.text_label)
        )
    }
}
