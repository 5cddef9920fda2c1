/*
 * Binds a constraint-layout root to its required form text view and fails with a
 * NullPointerException naming that ID when the text view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class FormTextBinding {
   public final int kind;
   public final ConstraintLayout root;
   public final TextView textForm;

   public FormTextBinding(ConstraintLayout root, TextView textForm, int kind) {
      this.kind = kind;
      this.root = root;
      this.textForm = textForm;
   }

   /**
    * The view passed in must itself be the ConstraintLayout root, and bind() always sets kind to
    * 0.
    */
   public static FormTextBinding bind(View view) {
      TextView textForm = (TextView)ViewBindings.findChildViewById(view, R.id.text_form);
      if (textForm != null) {
         return new FormTextBinding((ConstraintLayout)view, textForm, 0);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_form)));
      }
   }

   /**
    * Every kind value returns the same root.
    */
   public final ConstraintLayout getRoot() {
      switch (this.kind) {
         case 0:
            return this.root;
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }
}
