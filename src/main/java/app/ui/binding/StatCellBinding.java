package app.ui.binding;

import android.view.View;

/**
 * Binding of a nested cell layout; callers read only its root view.
 */
public final class StatCellBinding {
    public final View root;

    public StatCellBinding(View root) {
        this.root = root;
    }
}
