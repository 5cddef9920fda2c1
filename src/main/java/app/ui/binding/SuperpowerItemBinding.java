/*
 * Holds a single root view passed to the constructor; nothing is looked up, so the caller must
 * supply an already built view.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binding of a nested cell layout; callers read only its root view.
 */
public final class SuperpowerItemBinding {
    public final View root;

    public SuperpowerItemBinding(View root) {
        this.root = root;
    }
}
