/*
 * Holds the search results' count row: two TextViews under a ConstraintLayout root. It matches
 * ItemListShopFilterAndResultBinding field for field and id for id, and differs only in the layout
 * it inflates, item_list_shop_filter_search_and_result.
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
 * Binding of the search results' count row: the count with the query, and a second text.
 */
public final class ItemListShopFilterSearchAndResultBinding {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;

    private ItemListShopFilterSearchAndResultBinding(ConstraintLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemListShopFilterSearchAndResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListShopFilterSearchAndResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView afterwards, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_shop_filter_search_and_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListShopFilterSearchAndResultBinding bind(@NonNull View rootView) {
        // Both lookups run before the root cast, so a missing text throws NullPointerException
        // even when the root type is also wrong.
        TextView firstText = find(rootView, R.id.first_text);
        TextView secondText = find(rootView, R.id.second_text);
        return new ItemListShopFilterSearchAndResultBinding((ConstraintLayout) rootView, firstText, secondText);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById gives null when the id is absent below rootView. The thrown message
        // then includes the name from getResourceName.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
