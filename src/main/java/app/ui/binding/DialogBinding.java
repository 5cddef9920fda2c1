/*
 * Holds a ConstraintLayout row with a title TextView and a value TextView, plus a kind tag that
 * getRoot does not use.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
  public final int kind;
  
  public final ConstraintLayout root;
  
  public final TextView title;
  
  public final TextView value;
  
  public DialogBinding(ConstraintLayout root, TextView title, TextView value, int kind) {
    this.kind = kind;
    this.root = root;
    this.title = title;
    this.value = value;
  }

  /**
   * Every kind returns the same root.
   */
  public final ConstraintLayout getRoot() {
    switch (this.kind) {
      default:
        return this.root;
      case 1:
      
      case 0:
        break;
    } 
    return this.root;
  }
}
