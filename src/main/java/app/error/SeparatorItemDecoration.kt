/*
 * Reserves space below each RecyclerView child and paints a divider drawable into it.
 * getItemOffsets and onDraw both ask the subclass for the child's height, so each divider exactly
 * fills its reserved gap. The bounds Rect is reused for every child to avoid allocating during
 * drawing.
 */
package app.error

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.childViews
import kotlin.math.roundToInt

abstract class SeparatorItemDecoration(val divider: Drawable?) :
    RecyclerView.ItemDecoration() {
    val bounds = Rect()
    abstract fun getDividerHeight(parent: RecyclerView, child: View): Int

    public override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // This calls Rect.set(left, top, right, bottom), so only the bottom edge gets the divider
        // height.
        outRect[0, 0, 0] = getDividerHeight(parent, view)
    }

    final override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // With no drawable, nothing is drawn, but getItemOffsets still reserves the space.
        if (divider == null) {
            return
        }
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, the divider spans only the padded area and is clipped to it.
        // Otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        for (child in childViews(parent)) {
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to a child that is being moved by an
            // animation.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val divHeight = getDividerHeight(parent, child)
            divider.setBounds(left, bottom - divHeight, right, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }
}
