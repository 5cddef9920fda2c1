/*
 * Inflates the shop list header layout and finds its five children, returning one object that
 * holds them with the root. Lookups run in a fixed order and stop at the first missing view, which
 * is reported by its resource name through a NullPointerException. The root is attached to the
 * parent only on request, after inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the header row of shop lists: the back direction, the title and the coin balance. The
 * fields stand as the first commit's CoinsBalanceBinding (variant 1) binds this layout: balanceValue
 * is the title beside the back arrow (text_view_direction), balanceLabel the coin count
 * (text_view_balance_value) and directionText the balance label (text_view_balance).
 */
public final class ShopBalanceHeaderBinding {
    public final ConstraintLayout root;
    public final TextView balanceLabel;
    public final TextView balanceValue;
    public final ImageView coinIcon;
    public final ImageView directionIcon;
    public final TextView directionText;

    public ShopBalanceHeaderBinding(ConstraintLayout root, TextView balanceLabel, TextView balanceValue, ImageView coinIcon, ImageView directionIcon, TextView directionText) {
        this.root = root;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
        this.coinIcon = coinIcon;
        this.directionIcon = directionIcon;
        this.directionText = directionText;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static ShopBalanceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view by hand, so rootView is the header layout
        // itself; inflating with attachToRoot true would return the parent instead.
        View rootView = inflater.inflate(R.layout.item_list_shop_balance_header, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id tracks the view being sought; if any lookup returns null, control falls out of the
        // nested ifs to the throw with id still holding that view's id.
        int id = R.id.text_view_balance_value;
        TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
        if (balanceLabel != null) {
            id = R.id.text_view_direction;
            TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
            if (balanceValue != null) {
                id = R.id.image_coin;
                ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
                if (coinIcon != null) {
                    id = R.id.image_direction;
                    ImageView directionIcon = ViewBindings.findChildViewById(rootView, id);
                    if (directionIcon != null) {
                        id = R.id.text_view_balance;
                        TextView directionText = ViewBindings.findChildViewById(rootView, id);
                        if (directionText != null) {
                            // The root is cast to ConstraintLayout; a different root type in the
                            // layout fails with ClassCastException.
                            return new ShopBalanceHeaderBinding((ConstraintLayout) rootView, balanceLabel, balanceValue, coinIcon, directionIcon, directionText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, because every success path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
