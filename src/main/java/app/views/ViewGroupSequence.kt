/*
 * Sequence of a group's direct children; each iteration starts a fresh iterator at the first
 * child.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewGroupSequence(val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(group)
}
