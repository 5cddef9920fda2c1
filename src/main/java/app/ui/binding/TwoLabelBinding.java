/*
 * Holds a ConstraintLayout root, title and value TextViews and a kind tag, storing only the
 * references it is given.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoLabelBinding {
  public final int kind;
  public final ConstraintLayout root;
  
  public final TextView title;
  
  public final TextView value;
  
  public TwoLabelBinding(ConstraintLayout root, TextView title, TextView value, int kind) {
    this.kind = kind;
    this.root = root;
    this.title = title;
    this.value = value;
  }
}
