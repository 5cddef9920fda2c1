/*
 * Holds a tab row's root, a variant number and its TabLayout, all stored as passed. The root is
 * private and is reached only through getRoot.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the ranking tab row: the tab layout.
 */
public final class RankingTabBinding {
    private final ConstraintLayout rootView;

    // Which layout variant built this binding.
    public final int variant;

    public final TabLayout tabLayout;

    public RankingTabBinding(ConstraintLayout rootView, int variant, TabLayout tabLayout) {
        this.rootView = rootView;
        this.variant = variant;
        this.tabLayout = tabLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
