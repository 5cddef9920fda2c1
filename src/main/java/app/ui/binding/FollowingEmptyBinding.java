/*
 * Pairs the root layout of the empty ranking row with the int naming the layout variant that built
 * it. Only the root holds views, and getRoot returns it.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The empty state row shown when no followed user is ranked; it has no views of interest.
 */
public final class FollowingEmptyBinding {
    // Which layout variant built this binding.
    public final int variant;

    private final ConstraintLayout rootView;

    public FollowingEmptyBinding(int variant, ConstraintLayout rootView) {
        this.variant = variant;
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
