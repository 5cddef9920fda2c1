/*
 * Collects the views of an expandable information card so that callers reach them through fields
 * instead of looking up ids.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

public final class ExpandableCardBinding {
  public final MaterialButton button;
  
  public final TextView caption;
  
  public final TextView body;
  
  public final View icon;
  
  public final View footer;
  
  public final Object payload;
  
  public final TextView subtitle;
  
  public final ViewGroup root;
  
  public final TextView title;
  
  public ExpandableCardBinding(ViewGroup root, MaterialButton button, View icon, Object payload, TextView title, TextView subtitle, TextView body, TextView caption, View footer) {
    this.root = root;
    this.button = button;
    this.icon = icon;
    this.payload = payload;
    this.title = title;
    this.subtitle = subtitle;
    this.body = body;
    this.caption = caption;
    this.footer = footer;
  }

  /**
   * Binds fragment_kyc_information; its gap view is the footer.
   */
  public static ExpandableCardBinding bind(View view) {
    // findViewById returns null for an absent id rather than throwing, so a missing child leaves
    // its field null. payload is always null from bind, and view must be a ViewGroup or the cast
    // throws.
    return new ExpandableCardBinding((ViewGroup) view, view.findViewById(R.id.button), view.findViewById(R.id.icon), null,
        view.findViewById(R.id.title), view.findViewById(R.id.subtitle), view.findViewById(R.id.body),
        view.findViewById(R.id.caption), view.findViewById(R.id.view_gap));
  }
}
