package app.ui.binding;

import android.view.View;

/**
 * Nested part of a merged binding; the binding constructors that take it only store it.
 */
public final class NextMatch {
    public final View root;

    public NextMatch(View root) {
        this.root = root;
    }
}
