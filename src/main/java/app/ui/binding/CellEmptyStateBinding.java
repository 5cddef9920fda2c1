/*
 * Holds an empty state row's root and title together with a variant number supplied by the caller.
 * Nothing here looks up views, so whoever constructs it must pass the matching views.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of an empty state row: its title.
 */
public final class CellEmptyStateBinding {
    private final ConstraintLayout rootView;

    public final TextView title;

    // Which layout variant built this binding.
    public final int variant;

    public CellEmptyStateBinding(ConstraintLayout rootView, TextView title, int variant) {
        this.rootView = rootView;
        this.title = title;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
