/*
 * Holds the views of a shop item card: the item image, texts for category, name, price, serial,
 * minimum level and countdown, a price Group, badge images for scarcity, key, lock and lightning,
 * a sold-out info cell with its overlay, and a sell button. bind finds all eighteen views under
 * the root with the local find, wraps the sold_out view in an InfoCellBinding, and only then casts
 * the root and calls the constructor. Each inflate overload ends in that bind, so a binding is
 * only returned with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of a shop item card: image, name, brand, price, serial, level, countdown, badges, sold-out marks and the sell button.
 */
public final class ItemListShopItemBinding {
    public final ConstraintLayout root;
    public final View container;
    public final ImageView imageView3;
    public final TextView textViewArticleCatValue;
    public final TextView textViewArticleName1;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so it
     * overrides visibility set on those views one by one.
     */
    public final Group priceGroup;
    public final TextView textViewArticlePriceValue;
    public final ImageView cartIcon;
    public final TextView textViewSerial;
    public final ImageView imageViewScarcity;
    public final TextView textMinLevel;
    public final TextView countdownLabel;
    public final TextView textCountdown;
    /**
     * Created with new InfoCellBinding around the found sold_out view; the other fields keep the
     * found view itself.
     */
    public final InfoCellBinding soldOut;
    public final View soldOutOverlay;
    public final ImageView imageKey;
    public final ImageView imageLock;
    public final ImageView imageLightning;
    public final MaterialButton buttonSell;

    /**
     * The nineteen parameters are only stored, and many share a type. The call in bind must keep
     * this order, because a swap between two TextViews or ImageViews still compiles.
     */
    private ItemListShopItemBinding(ConstraintLayout root, View container, ImageView imageView3, TextView textViewArticleCatValue, TextView textViewArticleName1, Group priceGroup, TextView textViewArticlePriceValue, ImageView cartIcon, TextView textViewSerial, ImageView imageViewScarcity, TextView textMinLevel, TextView countdownLabel, TextView textCountdown, InfoCellBinding soldOut, View soldOutOverlay, ImageView imageKey, ImageView imageLock, ImageView imageLightning, MaterialButton buttonSell) {
        this.root = root;
        this.container = container;
        this.imageView3 = imageView3;
        this.textViewArticleCatValue = textViewArticleCatValue;
        this.textViewArticleName1 = textViewArticleName1;
        this.priceGroup = priceGroup;
        this.textViewArticlePriceValue = textViewArticlePriceValue;
        this.cartIcon = cartIcon;
        this.textViewSerial = textViewSerial;
        this.imageViewScarcity = imageViewScarcity;
        this.textMinLevel = textMinLevel;
        this.countdownLabel = countdownLabel;
        this.textCountdown = textCountdown;
        this.soldOut = soldOut;
        this.soldOutOverlay = soldOutOverlay;
        this.imageKey = imageKey;
        this.imageLock = imageLock;
        this.imageLightning = imageLightning;
        this.buttonSell = buttonSell;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemListShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout params are not
        // matched to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the optional addView after it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_shop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListShopItemBinding bind(@NonNull View rootView) {
        // Lookups follow the field order, so when several ids are missing the error names the
        // first, starting with container.
        View container = find(rootView, R.id.container);
        ImageView imageView3 = find(rootView, R.id.image_view_3);
        TextView textViewArticleCatValue = find(rootView, R.id.text_view_article_cat_value);
        TextView textViewArticleName1 = find(rootView, R.id.text_view_article_name_1);
        Group priceGroup = find(rootView, R.id.price_group);
        TextView textViewArticlePriceValue = find(rootView, R.id.text_view_article_price_value);
        ImageView cartIcon = find(rootView, R.id.cart_icon);
        TextView textViewSerial = find(rootView, R.id.text_view_serial);
        ImageView imageViewScarcity = find(rootView, R.id.image_view_scarcity);
        TextView textMinLevel = find(rootView, R.id.text_min_level);
        TextView countdownLabel = find(rootView, R.id.countdown_label);
        TextView textCountdown = find(rootView, R.id.text_countdown);
        // If sold_out is missing, find throws before any InfoCellBinding is created.
        InfoCellBinding soldOut = new InfoCellBinding(find(rootView, R.id.sold_out));
        View soldOutOverlay = find(rootView, R.id.sold_out_overlay);
        ImageView imageKey = find(rootView, R.id.image_key);
        ImageView imageLock = find(rootView, R.id.image_lock);
        ImageView imageLightning = find(rootView, R.id.image_lightning);
        MaterialButton buttonSell = find(rootView, R.id.button_sell);
        // The root cast runs after all lookups, so a wrong root type is reported only when every
        // id is present.
        return new ItemListShopItemBinding((ConstraintLayout) rootView, container, imageView3, textViewArticleCatValue, textViewArticleName1, priceGroup, textViewArticlePriceValue, cartIcon, textViewSerial, imageViewScarcity, textMinLevel, countdownLabel, textCountdown, soldOut, soldOutOverlay, imageKey, imageLock, imageLightning, buttonSell);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Returns the first matching view below rootView, or null, which the next lines turn into
        // an exception naming the id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
