/*
 * Wraps only the root ConstraintLayout of the shop list's empty-state row, so bind is just a cast
 * of the given view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rensafen.tfc.R;

/**
 * Binding of the shop list's empty state row; it has no views the code reads.
 */
public final class ItemListShopEmptyStateBinding {
    public final ConstraintLayout root;

    private ItemListShopEmptyStateBinding(ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemListShopEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call so the result is the row itself. When
        // attachToParent is true, parent must be non-null for the addView step.
        View root = inflater.inflate(R.layout.item_list_shop_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListShopEmptyStateBinding bind(@NonNull View rootView) {
        return new ItemListShopEmptyStateBinding((ConstraintLayout) rootView);
    }
}
