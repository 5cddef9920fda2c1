/*
 * Wraps the drop search header row and its match-count text. The constructor is private, so
 * instances come only from inflate or bind; inflate ends in bind, which looks the count text up by
 * id and throws with its resource name when it is absent.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the drop search header row, which shows how many drops matched the query.
 */
public final class ItemListDropFilterSearchAndResultBinding {
    public final ViewGroup root;
    public final TextView textViewCountSearch;

    private ItemListDropFilterSearchAndResultBinding(ViewGroup root, TextView textViewCountSearch) {
        this.root = root;
        this.textViewCountSearch = textViewCountSearch;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static ItemListDropFilterSearchAndResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so bind gets the row itself; with attachToParent true the parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_list_drop_filter_search_and_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListDropFilterSearchAndResultBinding bind(View rootView) {
        int id = R.id.text_view_count_search;
        TextView textViewCountSearch = ViewBindings.findChildViewById(rootView, id);
        if (textViewCountSearch != null) {
            // Only a ViewGroup root is required, so any container layout works as the row's top
            // view.
            return new ItemListDropFilterSearchAndResultBinding((ViewGroup) rootView, textViewCountSearch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
