/*
 * Inflates the highlighted coin pack row and checks its five children one by one, throwing at the
 * first that is absent. The constructor is private, so bind is the only way to get an instance,
 * and every field it sets is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rensafen.tfc.R;

/** The coin shop's highlighted pack row. */
public final class SpecialCoinBinding {
    public final ConstraintLayout root;
    public final TextView textSpecial;
    public final ImageView imageContent;
    public final TextView textName;
    public final TextView textCoins;
    public final TextView textPrice;

    private SpecialCoinBinding(ConstraintLayout root, TextView textSpecial, ImageView imageContent, TextView textName, TextView textCoins, TextView textPrice) {
        this.root = root;
        this.textSpecial = textSpecial;
        this.imageContent = imageContent;
        this.textName = textName;
        this.textCoins = textCoins;
        this.textPrice = textPrice;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, then adds the root to parent only when asked; parent must not be null in
     * that case.
     */
    public static SpecialCoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_coin_shop_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpecialCoinBinding bind(View rootView) {
        // Uses View.findViewById, which can also match the root itself if it carries that id,
        // where the other bindings use ViewBindings.findChildViewById.
        TextView textSpecial = rootView.findViewById(R.id.text_special);
        if (textSpecial == null) throw missing(rootView, R.id.text_special);
        ImageView imageContent = rootView.findViewById(R.id.image_content);
        if (imageContent == null) throw missing(rootView, R.id.image_content);
        TextView textName = rootView.findViewById(R.id.text_name);
        if (textName == null) throw missing(rootView, R.id.text_name);
        TextView textCoins = rootView.findViewById(R.id.text_coins);
        if (textCoins == null) throw missing(rootView, R.id.text_coins);
        TextView textPrice = rootView.findViewById(R.id.text_price);
        if (textPrice == null) throw missing(rootView, R.id.text_price);
        // The cast fails with ClassCastException if the root is not a ConstraintLayout.
        return new SpecialCoinBinding((ConstraintLayout) rootView, textSpecial, imageContent, textName, textCoins, textPrice);
    }

    /**
     * Builds the exception rather than throwing it, so each check reads as throw missing(...);
     * getResourceName turns the numeric id into its resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
