/*
 * Lays package items out as two evenly spaced columns and adds bottom spacing under rows. A
 * package's column is the number of package items directly before it, modulo 2, so each run of
 * packages restarts in the left column after any other item.
 */
package app.braralor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.braralor.EldeLinItem as EldeLinUiItems
import app.braralor.EldeLinViewHolder as BaseEldeLinViewHolder

class EldeLinItemSpacing(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Set after each package call; the column itself is worked out from the adapter position.
     */
    private var expectLeftColumn = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // Views with no adapter position, such as one being removed, keep the zeroed offsets from
        // the base call.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter as BaseRecyclerViewAdapter<EldeLinUiItems, BaseEldeLinViewHolder>
        val item = adapter.getItem(position)

        if (item is EldeLinUiItems.EldeLinPackage || item is EldeLinUiItems.EldeLinTopUpPackage) {
            // 0 = left, 1 = right
            val column = packageIndexInRun(adapter, position) % 2
            // With spacing 16 the left column gets left 16 and right 8, and the right column gets
            // left 8 and right 16, so both edges and the middle gap (8 + 8) measure 16.
            if (column == 0) {
                outRect.left = spacing
            } else {
                outRect.left = spacing * column / 2
            }
            if (column == 1) {
                outRect.right = spacing
            } else {
                outRect.right = spacing - (column + 1) * spacing / 2
            }
            expectLeftColumn = (column != 0)
        } else if (item is EldeLinUiItems.EldeLinCoinsPurchased) {
            // Purchased-coins rows get no offsets, not even bottom spacing.
            return
        }

        outRect.bottom = spacing
    }

    private fun packageIndexInRun(
        adapter: BaseRecyclerViewAdapter<EldeLinUiItems, BaseEldeLinViewHolder>,
        position: Int
    ): Int {
        // Walks back until it reaches a non-package item or the list start: header, pkg, pkg, pkg
        // yields 0, 1, 2 for the three packages.
        var index = 0
        var p = position - 1
        while (p >= 0) {
            val previous = adapter.getItem(p)
            if (previous !is EldeLinUiItems.EldeLinPackage && previous !is EldeLinUiItems.EldeLinTopUpPackage) break
            index++
            p--
        }
        return index
    }
}
