/*
 * Holds a bag row's views: the bag image, the creator and name texts, the in-transfer label, and
 * the open and sell buttons. Both inflate overloads end in bind, which looks up each view in field
 * order through the local find and then casts the root. The one-argument inflate has no parent, so
 * the root's layout params are not built against any container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of a bag row: its image, creator and name, the in-transfer label and the open and sell buttons.
 */
public final class ItemListShopBagBinding {
    public final ConstraintLayout root;
    public final ImageView imageViewBag;
    public final TextView textCreator;
    public final TextView textName;
    public final TextView textInTransfer;
    public final MaterialButton buttonOpen;
    public final MaterialButton buttonSell;

    private ItemListShopBagBinding(ConstraintLayout root, ImageView imageViewBag, TextView textCreator, TextView textName, TextView textInTransfer, MaterialButton buttonOpen, MaterialButton buttonSell) {
        this.root = root;
        this.imageViewBag = imageViewBag;
        this.textCreator = textCreator;
        this.textName = textName;
        this.textInTransfer = textInTransfer;
        this.buttonOpen = buttonOpen;
        this.buttonSell = buttonSell;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemListShopBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching, for callers that add the returned root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListShopBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_shop_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListShopBagBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several ids are missing the error names the first,
        // beginning with image_view_bag.
        ImageView imageViewBag = find(rootView, R.id.image_view_bag);
        TextView textCreator = find(rootView, R.id.text_creator);
        TextView textName = find(rootView, R.id.text_name);
        TextView textInTransfer = find(rootView, R.id.text_in_transfer);
        // The generic find is cast to the declared type at the call, so an id that names a view of
        // another class fails here with ClassCastException.
        MaterialButton buttonOpen = find(rootView, R.id.button_open);
        MaterialButton buttonSell = find(rootView, R.id.button_sell);
        return new ItemListShopBagBinding((ConstraintLayout) rootView, imageViewBag, textCreator, textName, textInTransfer, buttonOpen, buttonSell);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Unlike a bare findViewById, the result is checked, so every field of a returned binding
        // is non-null.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
