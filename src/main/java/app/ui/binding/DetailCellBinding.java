/*
 * Wraps a nested cell's root view; it looks up nothing and holds only that root.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binding of a nested cell layout; callers read only its root view.
 */
public final class DetailCellBinding {
    public final View root;

    public DetailCellBinding(View root) {
        this.root = root;
    }
}
