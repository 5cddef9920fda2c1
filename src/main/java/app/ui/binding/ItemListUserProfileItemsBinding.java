/*
 * Binds the items row of the profile: a count text, a RecyclerView and a view-all link. inflate
 * passes the new view to bind, which finds the three children in order and either returns a
 * binding with all fields set or throws for the first id absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_user_profile_items: a counted, horizontally scrolling list of items with a view-all link.
 */
public final class ItemListUserProfileItemsBinding {
    public final ConstraintLayout root;
    public final TextView textItemsCount;
    public final RecyclerView recyclerView;
    public final TextView textViewAll;

    public ItemListUserProfileItemsBinding(ConstraintLayout root, TextView textItemsCount, RecyclerView recyclerView, TextView textViewAll) {
        this.root = root;
        this.textItemsCount = textItemsCount;
        this.recyclerView = recyclerView;
        this.textViewAll = textViewAll;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Parent gives the inflated root its layout params; addView attaches it only on request and
     * then needs a non-null parent.
     */
    public static ItemListUserProfileItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_user_profile_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListUserProfileItemsBinding bind(View root) {
        // The nested checks stop at the first null; with text_items_count missing, neither
        // recycler_view nor text_view_all is searched and the message names text_items_count.
        int missingId = R.id.text_items_count;
        TextView textItemsCount = ViewBindings.findChildViewById(root, R.id.text_items_count);
        if (textItemsCount != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.text_view_all;
                TextView textViewAll = ViewBindings.findChildViewById(root, R.id.text_view_all);
                if (textViewAll != null) {
                    return new ItemListUserProfileItemsBinding((ConstraintLayout) root, textItemsCount, recyclerView, textViewAll);
                }
            }
        }
        // getResourceName renders the stored id as its full resource name, making the failing id
        // readable in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
