/*
 * Spaces the superpower grid. Each superpower card gets a bottom gap of the small divider size,
 * plus horizontal insets that depend on its column. Any other item gets only the bottom gap.
 */
package app.superpower2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.error.BaseRecyclerViewAdapter
import dimens.ViewDimens
import com.rensafen.tfc.R

class SuperpowerSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // This is an unchecked cast, and it throws ClassCastException when the grid's adapter is
        // not a BaseRecyclerViewAdapter.
        val adapter = parent.adapter as BaseRecyclerViewAdapter<
                ChallengeDetailsLineupAdapter.ChallengeListItem,
                ChallengeDetailsLineupAdapter.BaseItemViewHolder>
        val element = adapter.getItem(position)
        // Column comes from position parity alone: even positions count as the left column and odd
        // positions as the right.
        val isLeftHandSide = (position % 2) == 0

        val leftLinearMultiplier = if (isLeftHandSide) 1 else 0
        when (element) {
            is ChallengeDetailsLineupAdapter.ChallengeListItem.SuperpowerSelectItem -> {
                val dividerSize = ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)
                // With a divider of 10, a left card gets left 5 and right 10 - 2*10/2 = 0, and a
                // right card gets left 0 and right 10 - 1*10/2 = 5.
                outRect.left = dividerSize / 2 * leftLinearMultiplier
                outRect.right = dividerSize - (leftLinearMultiplier + 1) * dividerSize / 2
                outRect.bottom = dividerSize
            }

            else -> {
                outRect.bottom = ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)
            }
        }
    }
}
