/*
 * Adds space only before each item, on the left or top edge, so the gap between two items is
 * space, not twice that.
 */
package adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between the items of a list laid out in [orientation]; with [includeEdge]
 * the first item is spaced from the list's start too.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val orientation: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that has no adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        // Position 0 gets 0 unless includeEdge is set; with space 16, items 1, 2 and on each start
        // 16 px after the one before.
        val before = if (position > 0 || includeEdge) space else 0
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = before
        } else {
            outRect.top = before
        }
    }
}
