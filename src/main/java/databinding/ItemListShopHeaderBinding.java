/*
 * Binds the shop header row from a view already in the tree; it has only bind, which
 * ShopSearchMainFragmentBinding calls on its included header. bind looks up the coin icon, the
 * balance and the direction text in that order and throws naming the first one missing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the shop header row: the coin icon, the balance and the direction text.
 */
public final class ItemListShopHeaderBinding {
    public final ConstraintLayout root;
    public final ImageView imgCoins;
    public final TextView textViewBalanceValue;
    public final TextView textViewDirection;

    public ItemListShopHeaderBinding(ConstraintLayout root, ImageView imgCoins, TextView textViewBalanceValue, TextView textViewDirection) {
        this.root = root;
        this.imgCoins = imgCoins;
        this.textViewBalanceValue = textViewBalanceValue;
        this.textViewDirection = textViewDirection;
    }

    public static ItemListShopHeaderBinding bind(View rootView) {
        int id = R.id.img_coins;
        ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
        if (imgCoins != null) {
            id = R.id.text_view_balance_value;
            TextView textViewBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewBalanceValue != null) {
                id = R.id.text_view_direction;
                TextView textViewDirection = ViewBindings.findChildViewById(rootView, id);
                if (textViewDirection != null) {
                    // The root must be a ConstraintLayout or this cast throws.
                    return new ItemListShopHeaderBinding((ConstraintLayout) rootView, imgCoins, textViewBalanceValue, textViewDirection);
                }
            }
        }
        // If img_coins and text_view_balance_value are found but text_view_direction is not, id
        // holds text_view_direction and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
