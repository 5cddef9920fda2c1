/*
 * Has no bind or inflate: callers build it with the root and the text view already found, and the
 * fields store them unchanged.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the incorrect answers cell: only its value text is read.
 */
public final class IncorrectCellBinding {
    public final ConstraintLayout root;
    public final TextView second;

    public IncorrectCellBinding(ConstraintLayout root, TextView second) {
        this.root = root;
        this.second = second;
    }
}
