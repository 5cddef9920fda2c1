/*
 * Wraps the root of item_list_drop_text_divider, a row with no views the code reads. The root is
 * typed only as ViewGroup, so any container root passes the cast in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensafen.tfc.R;

/**
 * Binding of the drop list divider row.
 */
public final class ItemListDropTextDividerBinding {
    public final ViewGroup root;

    private ItemListDropTextDividerBinding(ViewGroup root) {
        this.root = root;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static ItemListDropTextDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container, while attaching
        // stays under this method's control.
        View root = inflater.inflate(R.layout.item_list_drop_text_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListDropTextDividerBinding bind(View rootView) {
        return new ItemListDropTextDividerBinding((ViewGroup) rootView);
    }
}
