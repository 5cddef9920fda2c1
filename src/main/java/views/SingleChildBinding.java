/*
 * Pairs a row's root group with a variant number and the one child the caller needs.
 */
package views;

import android.view.ViewGroup;

/**
 * A row whose root holds one child of interest: a tab layout (variant 3) or an included match
 * score cell binding (variant 2).
 */
public final class SingleChildBinding {
    private final ViewGroup rootView;

    // Which layout variant built this binding.
    public final int variant;

    /**
     * Typed Object because the child's type depends on the variant; callers cast it after checking
     * the variant.
     */
    public final Object content;

    public SingleChildBinding(ViewGroup rootView, int variant, Object content) {
        this.rootView = rootView;
        this.variant = variant;
        this.content = content;
    }

    public ViewGroup getRoot() {
        return rootView;
    }
}
