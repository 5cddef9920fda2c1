/*
 * Holds the coins row views; inflate creates the row and looks the three texts up directly with
 * findViewById.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.rensafen.tfc.R

/** The views of item_list_activity_coins: a coins entry's title, source and amount. */
class CoinsItemBinding(
    val root: ViewGroup,
    val title: TextView,
    val subtitle: TextView,
    val textLabel: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CoinsItemBinding {
            // The returned view must be a ViewGroup or this cast throws.
            val root = inflater.inflate(R.layout.item_list_activity_coins, parent, attach) as ViewGroup
            return CoinsItemBinding(
                root,
                root.findViewById(R.id.title),
                root.findViewById(R.id.subtitle),
                root.findViewById(R.id.text_label)
            )
        }
    }
}
