/*
 * Spaces list items by view holder type. Every item gets a bottom offset equal to its divider
 * height, and RankingUserHolder rows also get a small top offset.
 */
package app.stadium.details

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.error.SeparatorItemDecoration
import app.util.dimensionPixelSize

import com.rensafen.tfc.R

class DividerItemDecoration : SeparatorItemDecoration(null) {

    /**
     * Left and right stay 0, and the bottom reuses getDividerHeight, so the offset and the divider
     * height come from one place.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(
            0,
            if (parent.getChildViewHolder(view) is RankingUserHolder) parent.dimensionPixelSize(R.dimen.app_item_list_divider_x_x_small) else 0,
            0,
            getDividerHeight(parent, view)
        )
    }

    /**
     * Branches are tried in order, so a holder that also matches an earlier type takes that
     * branch. PlaceholderHolder gets no space, and any holder not listed falls through to the
     * small divider.
     */
    override fun getDividerHeight(parent: RecyclerView, child: View): Int {
        return when (parent.getChildViewHolder(child)) {
            is HeaderHolder -> parent.dimensionPixelSize(R.dimen.app_item_list_divider)
            is ScoreViewHolder -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_x_x_x_x_large)
            is RankingUserHolder -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_x_x_small)
            is PlaceholderHolder -> 0
            is MatchScoreHolder,
            is CoinHeaderViewHolder,
            is CoinXpViewHolder,
            is RewardViewHolder,
            -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_x_large)
            is TabsHolder,
            is ScoreAnalysingHolder,
            is CountdownViewHolder,
            -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_large)
            is MatchEventViewHolder,
            is MatchEventViewHolder2,
            -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_22dp)
            else -> parent.dimensionPixelSize(R.dimen.app_item_list_divider_small)
        }
    }
}
