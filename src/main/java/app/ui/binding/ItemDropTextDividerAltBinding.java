package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensafen.tfc.R;

/**
 * Binding of the alternative drop list divider row.
 */
public final class ItemDropTextDividerAltBinding {
    public final ViewGroup root;

    private ItemDropTextDividerAltBinding(ViewGroup root) {
        this.root = root;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static ItemDropTextDividerAltBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_drop_text_divider_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDropTextDividerAltBinding bind(View rootView) {
        return new ItemDropTextDividerAltBinding((ViewGroup) rootView);
    }
}
