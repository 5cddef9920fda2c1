/*
 * Wraps the root FrameLayout of item_list_drop_empty, a row with no child views the code reads.
 * Both inflate and bind end in the same cast of the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_drop_empty.
 */
public final class ItemListDropEmptyBinding {
    public final FrameLayout root;

    private ItemListDropEmptyBinding(FrameLayout root) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemListDropEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and addView does that afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_drop_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListDropEmptyBinding bind(View view) {
        return new ItemListDropEmptyBinding((FrameLayout) view);
    }
}
