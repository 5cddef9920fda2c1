/*
 * Holds the countdown row's two texts and the variant of the layout that produced them. Callers
 * find the views and pass them in, and getRoot returns the row root.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the next match countdown row: the countdown and its title.
 */
public final class CountdownBinding {
    private final ConstraintLayout rootView;

    public final TextView title;

    public final TextView label;

    // Which layout variant built this binding.
    public final int variant;

    public CountdownBinding(ConstraintLayout rootView, TextView title, TextView label, int variant) {
        this.rootView = rootView;
        this.title = title;
        this.label = label;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
