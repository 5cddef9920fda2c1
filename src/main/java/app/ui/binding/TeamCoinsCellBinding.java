/*
 * Stores the root layout and two text views passed to its constructor. It does no lookup itself,
 * so any null checks must happen before construction.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the team coins cell: label and value.
 */
public final class TeamCoinsCellBinding {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public TeamCoinsCellBinding(ConstraintLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
