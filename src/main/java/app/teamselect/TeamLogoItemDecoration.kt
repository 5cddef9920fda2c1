/*
 * Adds a right-hand gap after each team logo, wider when the item asks for extra spacing and
 * narrower otherwise.
 */
package app.teamselect

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import dimens.ViewDimens
import com.rensafen.tfc.R

/**
 * [RecyclerView.ItemDecoration] for team logos
 */
class TeamLogoItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        // Views without an adapter position, such as ones being removed, get no offset.
        if (itemPosition == RecyclerView.NO_POSITION) return

        // Assumes the strip's adapter is a BaseRecyclerViewAdapter of TeamListItem; any other
        // adapter class makes this cast fail.
        val item = (parent.adapter as BaseRecyclerViewAdapter<TeamListItem, BaseViewHolder<TeamListItem>>)
            .getItem(itemPosition)

        outRect.set(
            0,
            0,
            when (item) {
                is TeamListItem.Team ->
                    if (item.hasExtraSpacing) ViewDimens.dimen(parent, R.dimen.app_item_list_divider_22dp)
                    else ViewDimens.dimen(parent, R.dimen.app_item_list_divider_x_x_small)
            },
            0
        )
    }
}
