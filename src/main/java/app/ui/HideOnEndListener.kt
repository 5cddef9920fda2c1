/*
 * Makes the layout invisible once an animation ends, so it keeps its layout space;
 * slideOutToBottom uses it to hide a panel after sliding it away.
 */
package app.ui

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class HideOnEndListener(layout: ConstraintLayout) : Animator.AnimatorListener {
    private val view: View = layout
    override fun onAnimationEnd(p0: Animator) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(p0: Animator) {
        // Do nothing
    }

    override fun onAnimationRepeat(p0: Animator) {
        // Do nothing
    }

    override fun onAnimationStart(p0: Animator) {
        // Do nothing
    }

}
