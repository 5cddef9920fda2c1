/*
 * Plain holder for a constraint layout root and two text views, set once in the constructor; it
 * performs no lookup of its own.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailRowBinding {

    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public DetailRowBinding(ConstraintLayout layout, TextView textView, TextView secondTextView) {
        this.root = layout;
        this.firstText = textView;
        this.secondText = secondTextView;
    }
}
