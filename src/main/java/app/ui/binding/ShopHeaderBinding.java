/*
 * Binds an already inflated header row by finding its five children in order and wrapping them
 * with the root. There is no inflate here, so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the drop list's header row: the left and right icons, the title, the price and the
 * buy button.
 */
public final class ShopHeaderBinding {
    /**
     * Typed as ViewGroup, so any container root is accepted, unlike the ConstraintLayout casts in
     * the other bindings.
     */
    public final ViewGroup root;
    public final ImageView leftIcon;
    public final TextView title;
    public final TextView price;
    public final Button buyButton;
    public final ImageView rightIcon;

    public ShopHeaderBinding(ViewGroup root, ImageView leftIcon, TextView title, TextView price, Button buyButton, ImageView rightIcon) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.title = title;
        this.price = price;
        this.buyButton = buyButton;
        this.rightIcon = rightIcon;
    }

    public static ShopHeaderBinding bind(View rootView) {
        // Each id assignment comes before its lookup, so a failed lookup leaves id naming that
        // view for the message below. For example, a row without button_buy reports that name even
        // though the three earlier views were found.
        int id = R.id.image_left;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = R.id.text_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.text_price;
                TextView price = ViewBindings.findChildViewById(rootView, id);
                if (price != null) {
                    id = R.id.button_buy;
                    Button buyButton = ViewBindings.findChildViewById(rootView, id);
                    if (buyButton != null) {
                        id = R.id.image_right;
                        ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            // The root cast fails with ClassCastException if the passed view is
                            // not a ViewGroup.
                            return new ShopHeaderBinding((ViewGroup) rootView, leftIcon, title, price, buyButton, rightIcon);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
