package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root and one text view with a caller-chosen variant.
 */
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
     * All branches return the same root.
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
}
