/*
 * Stores a root layout, two text views and an int kind, all fixed at construction. kind is stored
 * as given and never checked here, so its set of values is defined by the callers that construct
 * it.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a label and value cell (the coins cell of the winner stats, the coins row of the trivia stats); kind tells the layout it was bound from.
 */
public final class ValueCellBinding {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final int kind;

    public ValueCellBinding(ConstraintLayout root, TextView firstText, TextView secondText, int kind) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.kind = kind;
    }
}
