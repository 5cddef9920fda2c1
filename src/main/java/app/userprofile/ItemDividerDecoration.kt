/*
 * Supplies the divider height for each profile list row, chosen by the type of the row's view
 * holder: header rows get the extra-small gap, collectibles, items-list and challenges rows the
 * extra-extra-large gap, and every other row the large gap.
 */
package app.userprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.SeparatorItemDecoration
import app.ui.dimenPx
import app.userprofile.UserProfileAdapter.ChallengesViewHolder
import app.userprofile.UserProfileAdapter.CollectiblesViewHolder
import app.userprofile.UserProfileAdapter.HeaderViewHolder
import app.userprofile.UserProfileAdapter.ItemsListViewHolder
import com.rensafen.tfc.R

class ItemDividerDecoration : SeparatorItemDecoration(null) {
    override fun getDividerHeight(parent: RecyclerView, child: View): Int {
        // The holder is looked up through parent, so child must be a view currently attached to
        // that RecyclerView.
        val viewHolder = parent.getChildViewHolder(child)
        return when {
            viewHolder is HeaderViewHolder -> dimenPx(parent, R.dimen.app_item_list_divider_x_small)
            viewHolder is CollectiblesViewHolder || viewHolder is ItemsListViewHolder ->
                dimenPx(parent, R.dimen.app_item_list_divider_x_x_large)

            viewHolder is ChallengesViewHolder -> dimenPx(parent, R.dimen.app_item_list_divider_x_x_large)
            else -> dimenPx(parent, R.dimen.app_item_list_divider_large)
        }
    }
}
