/*
 * Binds the activity date separator by casting the given view to its root group and finding the
 * label inside it. @JvmStatic lets Java code call bind as a static method.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rensafen.tfc.R

/** The views of item_list_activity_date_separator: the day label between activity entries. */
class DateSeparatorBinding(val root: ViewGroup, val label: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = DateSeparatorBinding(view as ViewGroup, view.findViewById(R.id.label))
    }
}
