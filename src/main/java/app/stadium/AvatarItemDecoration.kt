/*
 * Sets per-item offsets for the avatar grid so items in different span groups sit at staggered
 * heights. Each call gets the item's adapter position, maps it to a span group of a three-span
 * layout, and picks one of three sets of overlap dimensions. The left and right insets are the
 * same in every branch; only top and bottom change.
 */
package app.stadium

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensafen.tfc.R
import dimens.ViewDimens

class AvatarItemDecoration : RecyclerView.ItemDecoration() {
    private val centerColumn = 1
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = (parent.layoutManager as GridLayoutManager)
        val spanCount = 3
        // This is the span group index of the position: with one span per item, positions 0 to 2
        // give 0, 3 to 5 give 1 (the centerColumn case), and position 7 gives 2, which takes the
        // else branch.
        val column = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)

        when (column) {
            0 -> outRect.set(
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_width),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_top_small),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_width),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_bottom_large),
            )

            centerColumn -> outRect.set(
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_width),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_top),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_width),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_bottom),
            )

            else -> outRect.set(
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_width),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_top_large),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_width),
                ViewDimens.getDimen(parent, R.dimen.app_stadium_avatar_overlap_bottom_small),
            )
        }
    }
}
