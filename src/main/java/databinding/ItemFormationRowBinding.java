/*
 * Wraps a row layout whose root is itself the RecyclerView, so root and recyclerView hold the same
 * object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.R;

/**
 * Binding of item_formation_row, one row of the formation pitch: a horizontal list of player cards.
 */
public final class ItemFormationRowBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public ItemFormationRowBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static ItemFormationRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true it is appended to parent, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_formation_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is made because the list is the root; any other root type makes this
        // cast throw.
        RecyclerView recyclerView = (RecyclerView) root;
        return new ItemFormationRowBinding(recyclerView, recyclerView);
    }
}
