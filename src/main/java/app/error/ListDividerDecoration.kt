/*
 * Reserves space after each RecyclerView item and, when given a drawable, paints a divider in that
 * space. getItemOffsets adds the gap at an item's bottom for vertical lists, or at its right edge
 * otherwise. The gap is sized by the drawable's intrinsic size or by a fixed pixel size. onDraw
 * then draws the drawable against the bottom or right edge of each child's decorated bounds. With
 * drawLastDivider false, the final adapter item gets no gap.
 */
package app.error

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ListDividerDecoration : RecyclerView.ItemDecoration {
    /**
     * Reused for every child in onDraw instead of allocating a Rect per child per frame.
     */
    private val tempRect: Rect = Rect()
    /**
     * Used only when divider is null; otherwise the drawable's intrinsic size wins.
     */
    private var dividerSize: Int = 0
    private var orientation: Int = RecyclerView.VERTICAL
    private var drawLastDivider: Boolean = false
    private var divider: Drawable? = null

    /**
     * Leaves dividerSize at 0, so the gap comes entirely from the drawable's intrinsic size.
     */
    constructor(divider: Drawable?) {
        this.divider = divider
        this.orientation = RecyclerView.VERTICAL
        this.drawLastDivider = false
    }

    /**
     * No drawable here, so onDraw draws nothing and the decoration only adds blank gaps of
     * dividerSize pixels.
     */
    constructor(
        dividerSize: Int,
        orientation: Int,
        drawLastDivider: Boolean
    ) {
        this.dividerSize = dividerSize
        this.orientation = orientation
        this.drawLastDivider = drawLastDivider
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        if (drawLastDivider.not()) {
            val itemCount = parent.adapter?.itemCount ?: 0
            // Example: with 5 items, position 4 gets no offset; with an empty adapter itemCount -
            // 1 is -1, which equals NO_POSITION, so such a view also returns here.
            if (position == itemCount - 1) {
                return
            }
        }

        // A view that is no longer bound to an adapter position reports NO_POSITION and gets no
        // offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Only one side of outRect is set, bottom for vertical and right otherwise; for example, a
        // drawable 2 px high gives outRect (0, 0, 0, 2).
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(
                0,
                0,
                0,
                divider?.intrinsicHeight ?: dividerSize
            )

        } else {
            outRect.set(
                0,
                0,
                divider?.intrinsicWidth ?: dividerSize,
                0
            )
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no drawable or no layout manager, nothing is drawn.
        divider?.let { divider ->
            val layoutManager = parent.layoutManager ?: return

            if (orientation == RecyclerView.VERTICAL) {
                // save and restore keep the clip below from affecting later drawing on this
                // canvas.
                c.save()
                val left: Int
                val right: Int
                // With clipToPadding, the canvas is clipped to the padded area and dividers span
                // only the inner width; otherwise they run edge to edge.
                if (parent.clipToPadding) {
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    c.clipRect(
                        left,
                        parent.paddingTop,
                        right,
                        parent.height - parent.paddingBottom
                    )
                } else {
                    left = 0
                    right = parent.width
                }

                // The last child is skipped when getItemOffsets reserved no space for it.
                for (i in 0 until parent.childCount) {
                    val child: View = parent.getChildAt(i)
                    if (drawLastDivider.not() &&
                        parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1
                    ) {
                        continue
                    }
                    // Child bounds including decoration insets and margins
                    layoutManager.getDecoratedBoundsWithMargins(child, tempRect)
                    // Adding translationY keeps the divider with its child during item animations;
                    // for example, decorated bottom 100, translationY 3.6 and a 2 px drawable give
                    // bounds from 102 to 104.
                    val bottom: Int = tempRect.bottom + child.translationY.roundToInt()
                    val top: Int = bottom - divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
                c.restore()
            } else {
                c.save()
                val top: Int
                val bottom: Int
                if (parent.clipToPadding) {
                    top = parent.paddingTop
                    bottom = parent.height - parent.paddingBottom
                    c.clipRect(
                        parent.paddingLeft,
                        top,
                        parent.width - parent.paddingRight,
                        bottom
                    )
                } else {
                    top = 0
                    bottom = parent.height
                }

                for (i in 0 until parent.childCount) {
                    val child: View = parent.getChildAt(i)
                    // Child bounds including decoration insets and margins
                    parent.layoutManager!!.getDecoratedBoundsWithMargins(child, tempRect)
                    // Same as the vertical case on the x axis: the divider ends at the decorated
                    // right edge plus the rounded translationX.
                    val right: Int = tempRect.right + child.translationX.roundToInt()
                    val left: Int = right - divider.intrinsicWidth
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
                c.restore()
            }
        }
    }

}
