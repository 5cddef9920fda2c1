/*
 * Sets the gap under each row of the lineup list by checking the row's view holder type in
 * ChallengeDetailsLineupAdapter and picking a divider dimension resource.
 */
package app.lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.error.SeparatorItemDecoration
import dimens.ViewDimens
import com.rensafen.tfc.R

class LineUpItemDecoration : SeparatorItemDecoration(null) {

    override fun getDividerHeight(parent: RecyclerView, child: View): Int {
        val holder = parent.getChildViewHolder(child)

        // Formation and formation-stats rows get the small gap and the lineup header the large
        // one. Every other holder falls to x_large, including any new holder type.
        return when {
            holder is ChallengeDetailsLineupAdapter.FormationStatsViewHolder ||
            holder is ChallengeDetailsLineupAdapter.FormationViewHolder ->
                ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)

            holder is ChallengeDetailsLineupAdapter.LineupHeaderViewHolder ->
                ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_large)

            else ->
                ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_x_large)
        }
    }
}
