/*
 * Keeps action-mode state in untyped fields and turns it into a text-selection menu of up to four
 * items. The callback constructors put a destroy hook in layout, a FloatRect in rect and optional
 * lambdas in the four slots, while the view constructor fills the same slots with views. The
 * helpers take one-based positions and store zero-based item ids, which handleItemClick maps back
 * to callbacks.
 */
package ui.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.ui.geometry.Rect as FloatRect

/**
 * Hook that ActionModeCallbackWrapper invokes when the action mode is destroyed.
 */
typealias ActionModeHost = () -> Unit

/**
 * Holds either the views of a layout or the callbacks of a text action mode,
 * depending on the constructor used.
 */
class MatchBinding {
  /**
   * Only the view constructor sets this; the callback constructors leave it at 0.
   */
  var kind: Int = 0
  val layout: Any?
  var copyCallback: Any?
  var pasteCallback: Any?
  var cutCallback: Any?
  var selectAllCallback: Any?
  var rect: Any?

  constructor(group: ViewGroup, copy: View, paste: View, cut: View, selectAll:TextView, rectView: View, kind: Int){
    this.kind = kind
    this.layout = group
    this.copyCallback = copy
    this.pasteCallback = paste
    this.cutCallback = cut
    this.selectAllCallback = selectAll
    this.rect = rectView
  }

  /**
   * Host-only binding with a zero rect and no callbacks, so addMenuItems adds nothing.
   */
  constructor(host: ActionModeHost?) : this (host, FloatRect.Zero, null, null, null, null)

  constructor(onDestroy: ActionModeHost?, rect: FloatRect, onCopy: (() -> Unit)?, onPaste: (() -> Unit)?,
              onCut: (() -> Unit)?,
              onSelectAll: (() -> Unit)?) {
    kind = 0
    this.layout = onDestroy
    this.rect = rect
    this.copyCallback = onCopy
    this.pasteCallback = onPaste
    this.cutCallback = onCut
    this.selectAllCallback = onSelectAll

  }

  /**
   * Both branches cast to ConstraintLayout, so the result doesn't depend on kind.
   */
  fun getLayout(): ConstraintLayout{
    return when (this.kind){
      1 -> layout as ConstraintLayout
      else -> layout as ConstraintLayout

    }
  }

  /** Item ids are the menu positions: 0 copy, 1 paste, 2 cut, 3 select all. */
  fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean {
    when (item!!.getItemId()) {
      0 -> {
        (copyCallback as (() -> Unit)?)?.invoke()
      }
      1 -> {
        (pasteCallback as (() -> Unit)?)?.invoke()
      }
      2 -> {
        (cutCallback as (() -> Unit)?)?.invoke()
      }
      3 -> {
        (selectAllCallback as (() -> Unit)?)?.invoke()
      }
      else -> {
        return false
      }
    }
    // A handled click closes the action mode, while unknown ids return false without finishing it.
    mode?.finish()
    return true
  }

  fun addMenuItems(mode: ActionMode?, menu: Menu?) {
    // If either is null, IllegalArgumentException is thrown before any item is added.
    requireNotNull(menu)
    requireNotNull(mode)
    if (copyCallback != null) {
      addMenuItem(menu, 1)
    }
    if (pasteCallback != null) {
      addMenuItem(menu, 2)
    }
    if (cutCallback != null) {
      addMenuItem(menu, 3)
    }
    if (selectAllCallback != null) {
      addMenuItem(menu, 4)
    }
  }

  fun updateMenu(mode: ActionMode?, menu: Menu?): Boolean {
    if (mode == null || menu == null) return false
    updateMenuItem(menu, 1, copyCallback as (() -> Unit)?)
    updateMenuItem(menu, 2, pasteCallback as (() -> Unit)?)
    updateMenuItem(menu, 3, cutCallback as (() -> Unit)?)
    updateMenuItem(menu, 4, selectAllCallback as (() -> Unit)?)
    return true
  }

  companion object{

    /** Add ```item``` (1 copy, 2 paste, 3 cut, 4 select all) to the ```menu``` */
    fun addMenuItem(menu: Menu, item: Int){

      // Positions outside 1 to 4 throw instead of adding an item.
      val titleRes : Int = when (item){
        1 -> android.R.string.copy
        2 -> android.R.string.paste
        3 -> android.R.string.cut
        4 -> android.R.string.selectAll
        else -> throw NoWhenBranchMatchedException()
      }

      // Id and order are the position minus one, so paste (2) gets id 1, matching
      // handleItemClick's branch 1.
      val subMenu = menu.add(Menu.NONE, item - 1, item - 1, titleRes)
      subMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    fun updateMenuItem(menu: Menu, item: Int, callback: (() -> Unit)?) {
      // Adds an item whose callback appeared and removes one whose callback became null. For
      // example, a paste callback set to null removes id 1. In every other case the menu stays
      // unchanged.
      if (callback != null && menu.findItem(item - 1) == null) {
        addMenuItem(menu, item)
      } else if (callback == null && menu.findItem(item - 1) != null) {
        menu.removeItem(item - 1)
      }
    }
  }

}
