/*
 * Only assigns the root layout and two text views handed to its constructor. No lookup or null
 * check happens here, so callers must find the views first.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the team score cell: label and value.
 */
public final class TeamScoreCellBinding {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public TeamScoreCellBinding(ConstraintLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
