/*
 * Holds a constraint layout root, one text view and a variant tag, and bind fills it from an
 * inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

public final class SingleTextBinding {
    public final int variant;

    public final ConstraintLayout root;
    public final TextView text;

    public SingleTextBinding(ConstraintLayout layout, TextView textView, int variant) {
        this.variant = variant;
        this.root = layout;
        this.text = textView;
    }

    /**
     * Every case returns root, whatever the variant.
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
     * Binds a layout whose root holds the text view with id text; throws if it is missing.
     */
    public static SingleTextBinding bind(View rootView) {
        // The null check runs before the root cast, so a missing child reports
        // NullPointerException even when the root is not a ConstraintLayout.
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
        }
        // bind always tags its result variant 0.
        return new SingleTextBinding((ConstraintLayout) rootView, text, 0);
    }
}
