/*
 * Holder for a constraint layout root, two text views and a caller-supplied variant tag; the
 * constructor only stores its arguments, and nothing here reads the tag.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualTextBinding {
    public final int variant;

    public final ConstraintLayout root;
    public final TextView firstText;

    public final TextView secondText;

    public DualTextBinding(ConstraintLayout layout, TextView textView, TextView secondTextView, int variant) {
        this.variant = variant;
        this.root = layout;
        this.firstText = textView;
        this.secondText = secondTextView;
    }
}
