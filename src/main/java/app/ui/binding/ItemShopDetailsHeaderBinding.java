/*
 * Builds the shop item details header from its layout and exposes sixteen child views plus the
 * root. inflate creates the view tree and hands it to bind. bind looks up every child by id in a
 * fixed order, wraps the cv_enabled view in an InfoCellBinding and casts the root to
 * ConstraintLayout. The first id that cannot be found stops binding with a NullPointerException
 * that names that resource, so a partly built binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of the shop item details header: the 3-D model frame, name, brand, level, price, series, badges and the buy button.
 */
public final class ItemShopDetailsHeaderBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final ProgressBar progressBar;
    public final TextView tvName;
    public final TextView tvBrand;
    /**
     * Bound to text_view_level_label, an id that does not match this field's name.
     */
    public final TextView tvNetwork;
    public final TextView tvPrice;
    public final TextView tvSeries;
    public final TextView textViewSeriesSelect;
    /**
     * Bound to button_affiliate and typed as TextView, which also accepts a Button there because
     * Button extends TextView.
     */
    public final TextView tvAffiliateLink;
    public final ImageView imgScarcity;
    public final ImageView ivOwned;
    public final ImageView imageKey;
    public final ImageView imageLock;
    public final ImageView imageLightning;
    /**
     * Holds a wrapper around the cv_enabled child, not the child itself; bind does the wrapping.
     */
    public final InfoCellBinding cvEnabled;
    public final MaterialButton btnBuy;

    private ItemShopDetailsHeaderBinding(ConstraintLayout root, FrameLayout frame, ProgressBar progressBar, TextView tvName, TextView tvBrand, TextView tvNetwork, TextView tvPrice, TextView tvSeries, TextView textViewSeriesSelect, TextView tvAffiliateLink, ImageView imgScarcity, ImageView ivOwned, ImageView imageKey, ImageView imageLock, ImageView imageLightning, InfoCellBinding cvEnabled, MaterialButton btnBuy) {
        this.root = root;
        this.frame = frame;
        this.progressBar = progressBar;
        this.tvName = tvName;
        this.tvBrand = tvBrand;
        this.tvNetwork = tvNetwork;
        this.tvPrice = tvPrice;
        this.tvSeries = tvSeries;
        this.textViewSeriesSelect = textViewSeriesSelect;
        this.tvAffiliateLink = tvAffiliateLink;
        this.imgScarcity = imgScarcity;
        this.ivOwned = ivOwned;
        this.imageKey = imageKey;
        this.imageLock = imageLock;
        this.imageLightning = imageLightning;
        this.cvEnabled = cvEnabled;
        this.btnBuy = btnBuy;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemShopDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so inflate returns the new root, not the parent, and bind
        // receives the right view. Attaching is done by hand, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_shop_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopDetailsHeaderBinding bind(@NonNull View rootView) {
        // Lookups run top to bottom. When several ids are missing, the exception names only the
        // first in this order: frame before progress_bar, and so on down to button.
        FrameLayout frame = find(rootView, R.id.frame);
        ProgressBar progressBar = find(rootView, R.id.progress_bar);
        TextView tvName = find(rootView, R.id.tv_name);
        TextView tvBrand = find(rootView, R.id.tv_brand);
        TextView tvNetwork = find(rootView, R.id.text_view_level_label);
        TextView tvPrice = find(rootView, R.id.tv_price);
        TextView tvSeries = find(rootView, R.id.tv_series);
        TextView textViewSeriesSelect = find(rootView, R.id.text_view_series_select);
        TextView tvAffiliateLink = find(rootView, R.id.button_affiliate);
        ImageView imgScarcity = find(rootView, R.id.img_scarcity);
        ImageView ivOwned = find(rootView, R.id.iv_owned);
        ImageView imageKey = find(rootView, R.id.image_key);
        ImageView imageLock = find(rootView, R.id.image_lock);
        ImageView imageLightning = find(rootView, R.id.image_lightning);
        // cv_enabled is found like any other child before it is wrapped, so a missing cv_enabled
        // throws before any InfoCellBinding is created.
        InfoCellBinding cvEnabled = new InfoCellBinding(find(rootView, R.id.cv_enabled));
        MaterialButton btnBuy = find(rootView, R.id.button);
        // The root cast comes only after every child is found, so a root that is not a
        // ConstraintLayout throws ClassCastException only when all sixteen ids are present.
        return new ItemShopDetailsHeaderBinding((ConstraintLayout) rootView, frame, progressBar, tvName, tvBrand, tvNetwork, tvPrice, tvSeries, textViewSeriesSelect, tvAffiliateLink, imgScarcity, ivOwned, imageKey, imageLock, imageLightning, cvEnabled, btnBuy);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // T is inferred from the caller's assignment, so a view of the wrong type under an id
        // fails with ClassCastException at the caller, not here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the int id into its full package:type/entry name; for example,
            // a missing tv_price gives a message that ends in id/tv_price.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
