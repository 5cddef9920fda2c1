/*
 * Stores a root, two text views and an int kind exactly as passed. The fields are read directly,
 * with no lookup and no check, and nothing in the class reads kind.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a label and rate cell (trivia win rate, answer quote); kind tells the layout it was bound from.
 */
public final class RateCellBinding {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final int kind;

    public RateCellBinding(ConstraintLayout root, TextView firstText, TextView secondText, int kind) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.kind = kind;
    }
}
