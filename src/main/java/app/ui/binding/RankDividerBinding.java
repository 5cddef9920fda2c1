/*
 * Pairs a frame root with an int kind; both are stored unchanged, and nothing in the class reads
 * kind.
 */
package app.ui.binding;

import android.widget.FrameLayout;

/**
 * Binding of the rank divider cell; kind records which layout it was made for.
 */
public final class RankDividerBinding {
    public final int kind;
    public final FrameLayout root;

    public RankDividerBinding(int kind, FrameLayout root) {
        this.kind = kind;
        this.root = root;
    }
}
