/*
 * Inflates the shop search screen and binds its views in one step, handing the header row to
 * ItemListShopHeaderBinding. inflate creates the layout with no parent and checks the query field,
 * clear icon, header and cancel text in that order. The first missing view ends the chain in an
 * exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the shop search screen: the query field with its clear and cancel controls, the
 * balance header and the results container.
 */
public final class ShopSearchMainFragmentBinding {
    public final ConstraintLayout root;
    public final EditText editQuery;
    public final ImageView imgClearText;
    public final ItemListShopHeaderBinding itemListShopHeader;
    public final TextView textCancel;

    public ShopSearchMainFragmentBinding(ConstraintLayout root, EditText editQuery, ImageView imgClearText, ItemListShopHeaderBinding itemListShopHeader, TextView textCancel) {
        this.root = root;
        this.editQuery = editQuery;
        this.imgClearText = imgClearText;
        this.itemListShopHeader = itemListShopHeader;
        this.textCancel = textCancel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ShopSearchMainFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the screen is never attached here and its root XML layout params
        // are not applied.
        View rootView = inflater.inflate(R.layout.fragment_shop_search_main, null, false);
        int id = R.id.edit_query;
        EditText editQuery = ViewBindings.findChildViewById(rootView, id);
        if (editQuery != null) {
            id = R.id.img_clear_text;
            ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
            if (imgClearText != null) {
                id = R.id.item_list_shop_header;
                // Found first as a plain view, so a missing header is reported with this method's
                // id.
                View header = ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    // A view missing inside the header makes ItemListShopHeaderBinding.bind throw
                    // with that row's id instead of reaching the throw below.
                    ItemListShopHeaderBinding itemListShopHeader = ItemListShopHeaderBinding.bind(header);
                    id = R.id.text_cancel;
                    TextView textCancel = ViewBindings.findChildViewById(rootView, id);
                    if (textCancel != null) {
                        return new ShopSearchMainFragmentBinding((ConstraintLayout) rootView, editQuery, imgClearText, itemListShopHeader, textCancel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
