/*
 * Holds a root view and, optionally, two header text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Nested part of a merged binding; the binding constructors that take it only store it.
 */
public final class NextMatch {
    public final View root;

    /** The shop category sheet's header: the item count and the title. */
    public final TextView tvItemsCount;
    public final TextView textViewName;

    /**
     * Leaves tvItemsCount and textViewName null, so code that reads them must handle null when
     * this constructor was used.
     */
    public NextMatch(View root) {
        this(root, null, null);
    }

    private NextMatch(View root, TextView tvItemsCount, TextView textViewName) {
        this.root = root;
        this.tvItemsCount = tvItemsCount;
        this.textViewName = textViewName;
    }

    public NextMatch(ConstraintLayout root, TextView tvItemsCount, TextView textViewName, int kind) {
        this(root, tvItemsCount, textViewName);
    }
}
