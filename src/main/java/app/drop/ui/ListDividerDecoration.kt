/*
 * Chooses each row's divider height from its view holder type. The filter-search header gets the
 * standard size, shop header and tab rows get extra-large, and every other row gets large.
 */
package app.drop.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.SeparatorItemDecoration
import com.rensafen.tfc.R
import app.util.dimensionPixelSize

class ListDividerDecoration() : SeparatorItemDecoration(null) {

    override fun getDividerHeight(parent: RecyclerView, child: View): Int {
        val viewHolder = parent.getChildViewHolder(child)
        return when (viewHolder) {
            is DropFilterSearchHeaderViewHolder -> parent.dimensionPixelSize(R.dimen.app_item_list_divider)
            is ShopHeaderViewHolder,
            is DropTabViewHolder -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_x_large)
            else -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_large)
        }
    }
}
