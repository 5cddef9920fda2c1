/*
 * Plain holder for two edit fields and two image views, stored in the order the constructor
 * receives them. It does no lookups and rejects no null arguments.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;

public final class InputFieldsBinding {
   public final EditText primaryInput;
   public final EditText secondaryInput;
   public final ImageView primaryIcon;
   public final ImageView secondaryIcon;

   public InputFieldsBinding(
      final EditText primaryInput, final EditText secondaryInput, final ImageView primaryIcon, final ImageView secondaryIcon
   ) {
      this.primaryInput = primaryInput;
      this.secondaryInput = secondaryInput;
      this.primaryIcon = primaryIcon;
      this.secondaryIcon = secondaryIcon;
   }
}
