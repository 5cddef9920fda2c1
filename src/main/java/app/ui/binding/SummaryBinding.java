/*
 * Plain holder that stores a constraint layout root and two text views once in the constructor; it
 * has no bind method and looks nothing up itself.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding {

    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public SummaryBinding(ConstraintLayout layout, TextView textView, TextView secondTextView) {
        this.root = layout;
        this.firstText = textView;
        this.secondText = secondTextView;
    }
}
