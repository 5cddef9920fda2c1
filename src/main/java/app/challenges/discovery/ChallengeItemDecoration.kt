/*
 * Picks the divider size for each RecyclerView row from its view holder type.
 */
package app.challenges.discovery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensafen.tfc.R
import app.error.SeparatorItemDecoration
import app.ui.dimenPx

class ChallengeItemDecoration : SeparatorItemDecoration(null) {

    /**
     * Tabs, title and global bar rows get the small divider, competitions rows the standard one,
     * and every other holder type falls to the extra-large one.
     */
    override fun getDividerHeight(parent: RecyclerView, child: View) =
        when (parent.getChildViewHolder(child)) {
            is DiscoveryChallengeAdapter.TabsHolder,
            is DiscoveryChallengeAdapter.TitleHolder,
            is DiscoveryChallengeAdapter.GlobalBarHolder ->
                dimenPx(parent, R.dimen.app_item_list_divider_small)

            is DiscoveryChallengeAdapter.CompetitionsHolder ->
                dimenPx(parent, R.dimen.app_item_list_divider)

            else ->
                dimenPx(parent, R.dimen.app_item_list_divider_x_large)
        }

}
