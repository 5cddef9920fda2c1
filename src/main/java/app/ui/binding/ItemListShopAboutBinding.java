/*
 * Holds the shop item's about row, a ConstraintLayout with a single description TextView. bind
 * checks that the text exists and throws, naming the resource, otherwise. A returned binding
 * therefore never has a null aboutText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the item details' about row (item_list_shop_about): the item's description.
 */
public final class ItemListShopAboutBinding {
    public final ConstraintLayout root;
    public final TextView aboutText;

    private ItemListShopAboutBinding(ConstraintLayout root, TextView aboutText) {
        this.root = root;
        this.aboutText = aboutText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemListShopAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. It may be null only when attachToParent
        // is false, because the next step calls addView on it.
        View root = inflater.inflate(R.layout.item_list_shop_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListShopAboutBinding bind(@NonNull View rootView) {
        // findChildViewById returns null when no such view lies below rootView. The check turns
        // that into an error naming the missing id.
        TextView aboutText = ViewBindings.findChildViewById(rootView, R.id.about_text);
        if (aboutText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.about_text));
        }
        return new ItemListShopAboutBinding((ConstraintLayout) rootView, aboutText);
    }
}
