package solver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the shop's marketplace row: the video player and the check-it-out button.
 */
public final class ItemShopBinding {
    public final View root;
    public final View button;
    public final View playerView;

    public ItemShopBinding(View root, View button, View playerView) {
        this.root = root;
        this.button = button;
        this.playerView = playerView;
    }

    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_list_shop_marketplace, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ItemShopBinding bind(View rootView) {
        int id = R.id.button_check_it_out;
        View button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.player_view;
            View playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView != null) {
                return new ItemShopBinding(rootView, button, playerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
