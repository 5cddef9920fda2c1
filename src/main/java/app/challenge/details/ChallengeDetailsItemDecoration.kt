/*
 * Sets the gap under each row of the challenge details list by the kind of view holder behind that
 * row, using the divider-height hook of the separator base class.
 */
package app.challenge.details

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.error.SeparatorItemDecoration
import dimens.ViewDimens
import com.rensafen.tfc.R

class ChallengeDetailsItemDecoration(colorDrawable: ColorDrawable?) :
    SeparatorItemDecoration(colorDrawable) {
    override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom edge gets space, so each gap sits below its row and the left, top and
        // right offsets stay zero.
        outRect.set(0, 0, 0, getDividerHeight(parent, view))
    }

    /**
     * Formation stats rows get the small divider, image spacers get none, and every other holder
     * gets the extra-large one.
     */
    override fun getDividerHeight(parent: RecyclerView, child: View): Int {
        return if (parent.getChildViewHolder(child) is ChallengeDetailsLineupAdapter.FormationStatsViewHolder) {
            ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)
        } else if (parent.getChildViewHolder(child) is ChallengeDetailsLineupAdapter.ImageSpacerViewHolder) {
            0
        } else {
            ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_x_large)
        }
    }
}
