/*
 * Immutable pair of a layout kind number and the TextView root that it binds.
 */
package layouts;

import android.widget.TextView;

/**
 * Binding of a section label cell (cell_label) whose root is the label itself; kind records which
 * layout it was made for.
 */
public final class RankDividerBinding {
    public final int kind;
    public final TextView root;

    public RankDividerBinding(int kind, TextView root) {
        this.kind = kind;
        this.root = root;
    }
}
