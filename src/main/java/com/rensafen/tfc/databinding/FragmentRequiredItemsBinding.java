/*
 * Inflates the required-items sheet and keeps its root together with the item list. Bind performs
 * the only lookup and throws a NullPointerException naming recycler_view_required_items if the
 * list is absent. The root is stored as a plain View without any cast.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the required-items sheet (fragment_required_items): the list of the items it asks for.
 */
public final class FragmentRequiredItemsBinding {
    public final View root;
    public final RecyclerView recyclerViewRequiredItems;

    /**
     * Private, so bind is the only way in, and the list field is never null.
     */
    private FragmentRequiredItemsBinding(View root, RecyclerView recyclerViewRequiredItems) {
        this.root = root;
        this.recyclerViewRequiredItems = recyclerViewRequiredItems;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRequiredItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_required_items, null, false));
    }

    @NonNull
    public static FragmentRequiredItemsBinding bind(@NonNull View rootView) {
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.recycler_view_required_items);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view_required_items));
        }
        // The root is not cast, so any view type at the top of the layout is accepted.
        return new FragmentRequiredItemsBinding(rootView, list);
    }
}
