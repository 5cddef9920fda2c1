/*
 * Chooses the separator height for each shop details row from its view holder type. Tag rows get
 * the standard divider, history rows the small one, and every other row the extra-large one.
 */
package shop.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.SeparatorItemDecoration
import dimens.ViewDimens
import com.rensafen.tfc.R
import shop.HistoryItemViewHolder
import shop.TagViewHolder

class ShopItemDividerDecoration : SeparatorItemDecoration(null) {

    /**
     * Resolves the height in pixels from dimension resources on each call, with the parent as the
     * source.
     */
    override fun getDividerHeight(parent: RecyclerView, child: View): Int {
        return when(parent.getChildViewHolder(child)) {
            is TagViewHolder -> ViewDimens.dimenPx(parent, R.dimen.app_item_list_divider)
            is HistoryItemViewHolder -> ViewDimens.dimenPx(parent, R.dimen.app_item_list_divider_small)
            else -> ViewDimens.dimenPx(parent, R.dimen.app_item_list_divider_x_large)
        }
    }
}
