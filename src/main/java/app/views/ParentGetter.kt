/*
 * Function object that moves one step up a parent chain and returns the parent's parent, which can
 * be null.
 */
package app.views

import android.view.ViewParent

object ParentGetter : ((ViewParent) -> ViewParent?) {
    override fun invoke(parent: ViewParent) = parent.parent
}
