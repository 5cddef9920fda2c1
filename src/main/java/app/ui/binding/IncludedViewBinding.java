/*
 * Stores the given root view unchanged; there is no bind or inflate, so callers construct it
 * directly.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binding of a nested cell layout; callers read only its root view.
 */
public final class IncludedViewBinding {
    public final View root;

    public IncludedViewBinding(View root) {
        this.root = root;
    }
}
