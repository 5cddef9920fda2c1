/*
 * Adds empty space under each row of the lineup list. The RecyclerView asks getItemOffsets for
 * every child, and only the bottom edge of the returned rect is set, so rows never gain side or
 * top spacing.
 */
package app.challenge.join

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import dimens.ViewDimens
import com.rensafen.tfc.R

class DividerDecoration : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
      ) {
            // Header rows take the large divider dimension. Every other row, whatever its holder
            // type, takes the 42 variant.
            if (parent.getChildViewHolder(view) is ChallengeDetailsLineupAdapter.LineupHeaderViewHolder) {
                  outRect.set(
                        0,
                        0,
                        0,
                        ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_large)
                  )
            } else {
                  outRect.set(
                        0,
                        0,
                        0,
                        ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_large_42)
                  )
            }
      }
}
