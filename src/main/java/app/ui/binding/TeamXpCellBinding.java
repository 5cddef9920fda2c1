/*
 * Holds a root layout and one value text view. It carries no label view and does no lookup of its
 * own.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a single value cell (team xp, correct answers).
 */
public final class TeamXpCellBinding {
    public final ConstraintLayout root;
    public final TextView value;

    public TeamXpCellBinding(ConstraintLayout root, TextView value) {
        this.root = root;
        this.value = value;
    }
}
