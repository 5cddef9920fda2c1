/*
 * Holds a constraint layout root and one label text view, and bind builds it from an inflated view
 * after checking that the label child exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class LabelBinding {
    public final int variant;

    public final ConstraintLayout root;
    public final TextView label;

    public LabelBinding(ConstraintLayout layout, TextView textView, int variant) {
        this.variant = variant;
        this.root = layout;
        this.label = textView;
    }

    /**
     * Every branch returns root, so the result is the same for any variant.
     */
    public final ConstraintLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Uses the given view itself as the root, cast to ConstraintLayout, and tags the result
     * variant 0; a missing text_label throws NullPointerException naming that id.
     */
    public static LabelBinding bind(View view) {
        TextView textLabel = (TextView) ViewBindings.findChildViewById(view, R.id.text_label);
        if (textLabel != null) {
            return new LabelBinding((ConstraintLayout) view, textLabel, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_label)));
    }
}
