/*
 * Spaces the ranking list rows by giving each item a bottom offset equal to its divider height.
 * Header, user summary and formation rows get the large divider dimension, and every other row
 * gets the small one.
 */
package app.ranking

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.SeparatorItemDecoration
import app.util.dimensionPixelSize as pixelSize
import app.ranking.StadiumUserAdapter as RankingUserItems
import com.rensafen.tfc.R

class RankingItemDecoration : SeparatorItemDecoration(null) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom edge is offset, so the gap always sits below a row and never above it.
        outRect.set(0, 0, 0, getDividerHeight(parent, view))
    }

    override fun getDividerHeight(parent: RecyclerView, child: View): Int {
        val holder = parent.getChildViewHolder(child)
        return if (

            holder is RankingUserItems.HeaderViewHolder
            || holder is RankingUserItems.UserSummaryViewHolder
            || holder is RankingUserItems.FormationViewHolder
        ) {
            parent.pixelSize(R.dimen.app_item_list_divider_large_42)
        } else {
            parent.pixelSize(R.dimen.app_item_list_divider_small)
        }

    }
}
