/*
 * Builds a four-view binding for either the category row or the marketplace row, recognising the
 * layout by which views it holds. bind checks for the category arrow first; if the arrow is there,
 * it requires the category views, otherwise it requires the marketplace views. A required view
 * that is absent ends in an exception naming its id.
 */
package solver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding shared by several shop rows (R8 merged them); kind says which layout it holds. Kind 4,
 * the marketplace row: first the check-it-out button, second the video player, third the label.
 * The category row holds its arrow first and its name third; the history row its texts and
 * divider.
 */
public final class ItemShopBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public ItemShopBinding(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand. Inflating with attach set to true would return
        // the parent, but the binding needs the row itself as its root.
        View rootView = inflater.inflate(R.layout.item_list_shop_marketplace, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds the marketplace row, or the category row (arrow, sub-category list, name). */
    public static ItemShopBinding bind(View rootView) {
        View arrow = ViewBindings.findChildViewById(rootView, R.id.image_view_arrow);
        if (arrow != null) {
            // The id variable follows the view being looked up, so the exception names the first
            // missing one. For example, with the arrow found but no recycler_view, the message
            // names recycler_view.
            int categoryId = R.id.recycler_view;
            View subCategories = ViewBindings.findChildViewById(rootView, categoryId);
            if (subCategories != null) {
                categoryId = R.id.text_view_name;
                View name = ViewBindings.findChildViewById(rootView, categoryId);
                if (name != null) {
                    return new ItemShopBinding(rootView, arrow, subCategories, name, 2);
                }
            }
            // Once the arrow is found, the row must be a full category row; the marketplace views
            // are never tried.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(categoryId)));
        }
        int id = R.id.button_check_it_out;
        View button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.player_view;
            View playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView != null) {
                id = R.id.text_marketplace;
                View text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    return new ItemShopBinding(rootView, button, playerView, text, 4);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
