/*
 * Wraps the collectibles row, which exposes only its root, so bind performs no child lookups and
 * cannot fail for a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_user_profile_collectibles, a static row.
 */
public final class ItemListUserProfileCollectiblesBinding {
    public final ConstraintLayout root;

    public ItemListUserProfileCollectiblesBinding(ConstraintLayout root) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must be non-null since addView is called on it; otherwise
     * parent only supplies layout params.
     */
    public static ItemListUserProfileCollectiblesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_user_profile_collectibles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListUserProfileCollectiblesBinding bind(View root) {
        // The only check is the cast: a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new ItemListUserProfileCollectiblesBinding((ConstraintLayout) root);
    }
}
