/*
 * Looks up the views of the checkout sheet shown when the balance falls short, and holds them as
 * final fields for the screen code. inflate checks the required ids in a fixed order, with each
 * lookup nested inside the previous one's success. It builds the binding only when all six views
 * are found. The first absent view ends the chain, and its id is named in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of the not-enough-coins checkout sheet: the item price, the user's balance, the
 * difference, the buy-coins button and a progress view.
 */
public final class CheckoutBinding {
    /**
     * Root of the inflated layout. inflate casts the inflated view to ConstraintLayout, so the
     * layout's top element must be one.
     */
    public final ConstraintLayout root;
    public final Button buttonBuy;
    public final Group group;
    /**
     * Held as a plain View, so a widget of any type with this id satisfies the lookup.
     */
    public final View progressBar;
    public final TextView textViewItemPriceValue;
    public final TextView textViewPriceDiffValue;
    public final TextView textViewYourBalanceValue;

    public CheckoutBinding(ConstraintLayout root, Button buttonBuy, Group group, View progressBar, TextView textViewItemPriceValue, TextView textViewPriceDiffValue, TextView textViewYourBalanceValue) {
        this.root = root;
        this.buttonBuy = buttonBuy;
        this.group = group;
        this.progressBar = progressBar;
        this.textViewItemPriceValue = textViewItemPriceValue;
        this.textViewPriceDiffValue = textViewPriceDiffValue;
        this.textViewYourBalanceValue = textViewYourBalanceValue;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CheckoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so no parent layout params are applied and the view is not
        // attached; the caller adds it where needed.
        View rootView = inflater.inflate(R.layout.fragment_checkout_your_broke, null, false);
        // id is reassigned before each lookup. When the chain stops, it still holds the id of the
        // view that was not found, and the throw at the end reports that id.
        int id = R.id.button_buy;
        Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
        if (buttonBuy != null) {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                id = R.id.progress_bar;
                View progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.text_view_item_price_value;
                    TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
                    if (itemPrice != null) {
                        id = R.id.text_view_price_diff_value;
                        TextView priceDiff = ViewBindings.findChildViewById(rootView, id);
                        if (priceDiff != null) {
                            id = R.id.text_view_your_balance_value;
                            TextView balance = ViewBindings.findChildViewById(rootView, id);
                            if (balance != null) {
                                return new CheckoutBinding((ConstraintLayout) rootView, buttonBuy, group, progressBar, itemPrice, priceDiff, balance);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
