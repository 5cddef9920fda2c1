/*
 * Subclasses the default RecyclerView item animator only to change the interpolator of add
 * animations; every other animation is left as it is.
 */
package app.ui.animator

import android.view.animation.Interpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the stadium event feed: added rows fade in with the given interpolator.
 */
class EventItemAnimator(private val interpolator: Interpolator) : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val result = super.animateAdd(holder)
        // Set after super, which resets the view's animator to the default interpolator.
        holder.itemView.animate().interpolator = interpolator
        // Returns super's result unchanged, so RecyclerView still runs the pending add animation
        // whenever super asked for one.
        return result
    }
}
