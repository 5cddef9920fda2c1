/*
 * Mutable iterator over a group's direct children by index, with removal done through the group
 * itself.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup) : MutableIterator<View> {
    var index = 0
    override fun hasNext() = index < group.childCount
    override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    /**
     * The index steps back before removing. If next returned child 0 (index now 1), remove deletes
     * it and resets the index to 0, so the following call returns the child that moved into slot
     * 0.
     */
    override fun remove() = group.removeViewAt(--index)
}
