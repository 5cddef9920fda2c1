/*
 * A single Runnable class covers several posted actions, chosen by kind; kinds other than 4 and 6
 * do nothing when run.
 */
package androidx.appcompat.widget

import com.rensafen.tfc.components.customView.FormationView
import shop.ShopHeaderViewHolder

/**
 * The app's own R8-merged runnable (the shrinker put it in this package); [kind] picks the body.
 * 4: a formation row whose cards were just bound scrolls its list to the last card.
 * 6: a shop header that became the most visible row passes that payload on to the row below it.
 */
class g1_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Same body as h_2's kind 2.
            4 -> (target as FormationView.ColumnAdapter.ColumnViewHolder).scrollToEnd()
            6 -> {
                val holder = target as ShopHeaderViewHolder
                // Sends a partial change with the visibility payload to the next adapter position,
                // so that row rebinds through its payload path instead of a full bind.
                holder.adapter.notifyItemChanged(
                    holder.adapterPosition + 1,
                    "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR"
                )
            }
        }
    }
}
