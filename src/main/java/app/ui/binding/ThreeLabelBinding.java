package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for a layout with three text views; kind records which layout built it, and getRoot
 * returns the same root for every kind.
 */
public final class ThreeLabelBinding {
  public final int kind;
  
  public final ConstraintLayout root;
  
  public final TextView subtitle;
  
  public final TextView title;
  
  public final TextView value;
  
  public ThreeLabelBinding(ConstraintLayout root, TextView title, TextView subtitle, TextView value, int kind) {
    this.kind = kind;
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  public final ConstraintLayout getRoot() {
    switch (this.kind) {
      default:
        return this.root;
      case 1:
        break;
    } 
    return this.root;
  }
}
