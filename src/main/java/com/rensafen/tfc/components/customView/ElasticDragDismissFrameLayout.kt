/*
 * Nested scrolling of a vertical child drives the layout. Overscroll that the child leaves unused
 * builds up in totalDrag, which is damped logarithmically into translationY and reported to the
 * callbacks. Scrolling back against an active drag is consumed before the child sees it. When
 * scrolling stops, a drag past the distance reports a dismiss; otherwise the layout springs back
 * and resets.
 */
package com.rensafen.tfc.components.customView

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.log10

/**
 * A FrameLayout that follows a nested scroll past the top or bottom of its content with an
 * elastic offset and reports a drag dismiss once the drag passes [dragDismissDistance].
 */
class ElasticDragDismissFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var callbacks: MutableList<ElasticDragDismissCallback>? = null

    /**
     * 112 dp in pixels, used both as the dismiss threshold and as the scale of the elastic curve.
     */
    private val dragDismissDistance = 112f * resources.displayMetrics.density
    private val dragElasticity = 0.8f
    private var dragDownEnable = true
    private var dragUpEnable = true
    private var totalDrag = 0f
    private var draggingDown = false
    private var draggingUp = false

    fun setDragDownEnable(enable: Boolean) {
        dragDownEnable = enable
    }

    fun setDragUpEnable(enable: Boolean) {
        dragUpEnable = enable
    }

    /**
     * Accepts only vertical nested scrolls; horizontal ones pass through.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean =
        nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Takes back scrolling that undoes a drag already in progress.
        if ((draggingDown && dy > 0) || (draggingUp && dy < 0)) {
            dragScale(dy)
            consumed[1] = dy
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // A negative unconsumed dy means the child is at its top while the user pulls down, and a
        // positive one means the child is past its bottom.
        if ((dyUnconsumed < 0 && dragDownEnable) || (dyUnconsumed > 0 && dragUpEnable)) {
            dragScale(dyUnconsumed)
        }
    }

    override fun onStopNestedScroll(child: View) {
        if (abs(totalDrag) >= dragDismissDistance) {
            callbacks?.forEach { it.onDragDismissed() }
        } else {
            // Below the threshold, the view animates back over 200 ms and the callbacks receive
            // all-zero values.
            animate().translationY(0f).setDuration(200L).start()
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
            callbacks?.forEach { it.onDrag(0f, 0f, 0f, 0f) }
        }
    }

    private fun dragScale(scroll: Int) {
        if (scroll == 0) return
        totalDrag += scroll
        if (scroll < 0 && !draggingUp && !draggingDown) {
            draggingDown = true
        } else if (scroll > 0 && !draggingDown && !draggingUp) {
            draggingUp = true
        }
        // For example, at density 2 the distance is 224 px; a totalDrag of -224 gives log10(2) ≈
        // 0.301, so dragTo ≈ 0.301 × 224 × 0.8 ≈ 54 px.
        var dragFraction = log10(1f + abs(totalDrag) / dragDismissDistance)
        var dragTo = dragFraction * dragDismissDistance * dragElasticity
        // Dragging up moves the view up, so the offset is negated.
        if (draggingUp) dragTo *= -1f
        // When scrolling back crosses the starting point, the drag ends and every value resets to
        // zero instead of overshooting the other way.
        if ((draggingDown && totalDrag >= 0) || (draggingUp && totalDrag <= 0)) {
            totalDrag = 0f
            dragTo = 0f
            dragFraction = 0f
            draggingDown = false
            draggingUp = false
        }
        translationY = dragTo
        callbacks?.forEach {
            // Reports the damped fraction, the pixel offset, the raw progress capped at 1, and the
            // raw accumulated pixels.
            it.onDrag(dragFraction, dragTo, minOf(1f, abs(totalDrag) / dragDismissDistance), totalDrag)
        }
    }

    abstract class ElasticDragDismissCallback {
        open fun onDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float) {}

        open fun onDragDismissed() {}
    }

    /** Closes the activity, with its return transition, once the layout is dragged away. */
    class ActivityDismissCallback(private val activity: Activity) : ElasticDragDismissCallback() {
        override fun onDragDismissed() {
            activity.finishAfterTransition()
        }
    }
}
