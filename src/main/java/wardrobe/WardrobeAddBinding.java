/*
 * Inflates the new-outfit tile and looks up its card, label and icon once, in the constructor, so
 * callers reach them as fields instead of repeating findViewById calls. The constructor is
 * private, so the static inflate is the only way to build one.
 */
package wardrobe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.rensafen.tfc.R;

/** View binding of layout item_wardrobe_add (the wardrobe's new-outfit tile). */
public final class WardrobeAddBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView text1;
    @NonNull
    public final ImageView icon;

    private WardrobeAddBinding(@NonNull View root) {
        this.root = root;
        this.card = root.findViewById(R.id.card);
        this.text1 = root.findViewById(R.id.text1);
        this.icon = root.findViewById(R.id.icon);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WardrobeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that parent supplies the layout params. Attaching is a separate
        // addView, done only when asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wardrobe_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WardrobeAddBinding(root);
    }
}
