/*
 * Binds a row with title, subtitle and value TextViews under a ConstraintLayout root, and can
 * inflate that row itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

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

  /**
   * Every kind returns the same root.
   */
  public final ConstraintLayout getRoot() {
    switch (this.kind) {
      default:
        return this.root;
      case 1:
        break;
    } 
    return this.root;
  }

  /** Inflates the drop's waiting room description row (item_list_drop_waiting_room_desc). */
  public static ThreeLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView makes the returned view the row itself;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_list_drop_waiting_room_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById does no null check, so a missing child leaves its field null; the binding is
    // tagged kind 0.
    return new ThreeLabelBinding((ConstraintLayout) root, root.findViewById(R.id.title),
        root.findViewById(R.id.subtitle), root.findViewById(R.id.value), 0);
  }
}
