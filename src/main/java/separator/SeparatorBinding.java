/*
 * Wraps an already inflated view as a separator binding; bind does no lookups or checks and simply
 * stores the view.
 */
package separator;

import android.view.View;

/**
 * Binding of a separator cell: a plain line with no children.
 */
public final class SeparatorBinding {
    public final View root;

    public SeparatorBinding(View root) {
        this.root = root;
    }

    public static SeparatorBinding bind(View view) {
        return new SeparatorBinding(view);
    }
}
