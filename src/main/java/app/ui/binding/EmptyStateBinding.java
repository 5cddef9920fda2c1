/*
 * Inflates the item_wardrobe_shop_more layout and wraps its root view, the only view this binding
 * exposes; getRoot returns that same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.tfc.R;

/** View binding of layout item_wardrobe_shop_more (the wardrobe's "more in the shop" row). */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final View root;

    private EmptyStateBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added by hand. Parent may be null only
        // when attachToParent is false, because addView is called on it otherwise.
        View root = inflater.inflate(R.layout.item_wardrobe_shop_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmptyStateBinding(root);
    }
}
