/*
 * Inflates the wardrobe title layout, whose only view is its TextView root, and exposes that view
 * as a view binding.
 */
package viewbindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.tfc.R;

/** View binding of layout item_wardrobe_title (a wardrobe sub-category). */
public final class TitleBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    private TitleBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so the returned view is the TextView rather
        // than the parent. The layout's root must be a TextView, and attaching needs a non-null
        // parent.
        TextView root = (TextView) inflater.inflate(R.layout.item_wardrobe_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TitleBinding(root);
    }
}
