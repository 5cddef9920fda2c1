/*
 * Binds the drop details row's description, more link, button and grid. inflate creates the tree
 * detached, adds it when asked, and hands it to bind. bind checks the four children in order and
 * reuses one id variable both as the lookup key and as the name for the error, so when a lookup
 * returns null the variable already holds that view's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the drop details row: the description, the "more" link, the "what's inside" button
 * and the grid of scarcities per bag.
 */
public final class ItemListDropDetailsBinding {
    public final ViewGroup root;
    public final TextView text;
    public final TextView textMore;
    public final Button buttonWhatInside;
    public final RecyclerView recyclerView;

    private ItemListDropDetailsBinding(ViewGroup root, TextView text, TextView textMore, Button buttonWhatInside, RecyclerView recyclerView) {
        this.root = root;
        this.text = text;
        this.textMore = textMore;
        this.buttonWhatInside = buttonWhatInside;
        this.recyclerView = recyclerView;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static ItemListDropDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_drop_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListDropDetailsBinding bind(View rootView) {
        // Each step assigns id before using it; e.g. a missing button leaves id at
        // button_what_inside when the throw is reached.
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.text_more;
            TextView textMore = ViewBindings.findChildViewById(rootView, id);
            if (textMore != null) {
                id = R.id.button_what_inside;
                Button buttonWhatInside = ViewBindings.findChildViewById(rootView, id);
                if (buttonWhatInside != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root is cast to ViewGroup only after all four children are found.
                        return new ItemListDropDetailsBinding((ViewGroup) rootView, text, textMore, buttonWhatInside, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
