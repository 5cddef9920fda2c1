/*
 * Sets the separator height between profile list rows based on each row's holder type.
 */
package app.playerprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.SeparatorItemDecoration
import ch.getDimen
import com.rensafen.tfc.R

internal class PlayerProfileItemDecoration : SeparatorItemDecoration(null) {
    /**
     * Rows held by PerformanceSpinnerHolder get the small divider dimension; every other row gets
     * the x-large one.
     */
    override fun getDividerHeight(parent: RecyclerView, child: View): Int =
        if (parent.getChildViewHolder(child) is PerformanceSpinnerHolder) {
            parent.getDimen(R.dimen.app_item_list_divider_small)
        } else {
            parent.getDimen(R.dimen.app_item_list_divider_x_large)
        }
}
