/*
 * Binds a layout that has only its root view, so the binding keeps nothing but that root and
 * returns it as the ViewBinding root.
 */
package app.update;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.tfc.R;

/** View binding of layout item_list_activity_placeholder (the activity log's row while it loads). */
public final class DecoratorBinding implements ViewBinding {
    @NonNull
    public final ViewGroup root;

    private DecoratorBinding(@NonNull ViewGroup root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DecoratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_activity_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a ViewGroup.
        return new DecoratorBinding((ViewGroup) root);
    }
}
