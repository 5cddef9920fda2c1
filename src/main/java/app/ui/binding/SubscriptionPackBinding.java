/*
 * Wraps the views of one coin subscription row so callers reach them through final fields instead
 * of repeated lookups. inflate builds the row from its layout resource, adds it to the parent only
 * when asked, and hands the root to bind. bind resolves five children by id and stops at the first
 * absent one, throwing the exception built by missing. The root is cast to ConstraintLayout, so
 * bind accepts only a root of that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rensafen.tfc.R;

/** A coin subscription row: description, image, name, coins and price. */
public final class SubscriptionPackBinding {
    public final ConstraintLayout root;
    public final TextView textDescription;
    public final ImageView imageSubPackImage;
    public final TextView textPackName;
    public final TextView textPackValue;
    public final TextView textPackPrice;

    private SubscriptionPackBinding(ConstraintLayout root, TextView textDescription, ImageView imageSubPackImage, TextView textPackName, TextView textPackValue, TextView textPackPrice) {
        this.root = root;
        this.textDescription = textDescription;
        this.imageSubPackImage = imageSubPackImage;
        this.textPackName = textPackName;
        this.textPackValue = textPackValue;
        this.textPackPrice = textPackPrice;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false so the inflater returns the row itself rather than the
     * parent. The row is then added by hand, so parent must be non-null whenever attachToParent is
     * true.
     */
    public static SubscriptionPackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_coin_shop_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches the root itself if its id fits. Children are checked in
     * declaration order, so the first missing one is the one reported.
     */
    public static SubscriptionPackBinding bind(View rootView) {
        TextView textDescription = rootView.findViewById(R.id.text_description);
        if (textDescription == null) throw missing(rootView, R.id.text_description);
        ImageView imageSubPackImage = rootView.findViewById(R.id.image_sub_pack_image);
        if (imageSubPackImage == null) throw missing(rootView, R.id.image_sub_pack_image);
        TextView textPackName = rootView.findViewById(R.id.text_pack_name);
        if (textPackName == null) throw missing(rootView, R.id.text_pack_name);
        TextView textPackValue = rootView.findViewById(R.id.text_pack_value);
        if (textPackValue == null) throw missing(rootView, R.id.text_pack_value);
        TextView textPackPrice = rootView.findViewById(R.id.text_pack_price);
        if (textPackPrice == null) throw missing(rootView, R.id.text_pack_price);
        // A root that is not a ConstraintLayout fails this cast with ClassCastException, even
        // after every child was found.
        return new SubscriptionPackBinding((ConstraintLayout) rootView, textDescription, imageSubPackImage, textPackName, textPackValue, textPackPrice);
    }

    /**
     * Builds rather than throws the exception, so each check in bind reads as throw missing(...).
     * getResourceName turns the int id into its package:type/name form for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
