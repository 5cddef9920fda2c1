/*
 * Adapts a MatchBinding to the platform's floating action mode. The system calls create once to
 * add items and prepare to sync items with the current callbacks. It forwards clicks to the
 * binding and places the toolbar at the binding's rect.
 */
package ui.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.geometry.Rect as FloatRect

/**
 * Floating [ActionMode.Callback2] that forwards every call to a [MatchBinding]
 * and reports the binding's rect as the content area.
 */
class ActionModeCallbackWrapper (val delegate: MatchBinding): ActionMode.Callback2() {

  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    return delegate.handleItemClick(mode, item)
  }

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    delegate.addMenuItems(mode, menu)
    return true
  }

  /**
   * Relies on layout holding the destroy callback, which only the callback constructors store.
   */
  override fun onDestroyActionMode(mode: ActionMode?) {
    (delegate.layout as ActionModeHost?)?.invoke()
  }

  override fun onGetContentRect(mode: ActionMode?, view: View?, rect: Rect?) {
    // The float bounds are truncated toward zero, so a left of 10.7 becomes 10; FloatRect.Zero
    // gives an empty rect.
    val bounds = delegate.rect as FloatRect
    rect?.set(bounds.left.toInt(), bounds.top.toInt(),
      bounds.right.toInt(), bounds.bottom.toInt())
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = delegate.updateMenu(mode, menu)
}
