/*
 * Looks up the coins-purchased row's four views by id and wraps them with the root. Both inflate
 * overloads lead into bind, which callers holding an already inflated view can also use directly.
 * bind takes the views in a fixed order and throws on the first missing one, so a returned binding
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of the coins-purchased row: the video, the flash over it, the purchase details and the go-to-shop button.
 */
public final class CoinPurchasedBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonGoToShop;
    public final ImageView imgFlash;
    public final Group groupDetails;
    public final PlayerView playerView;

    /**
     * Private, so instances come only from bind.
     */
    private CoinPurchasedBinding(ConstraintLayout root, MaterialButton buttonGoToShop, ImageView imgFlash, Group groupDetails, PlayerView playerView) {
        this.root = root;
        this.buttonGoToShop = buttonGoToShop;
        this.imgFlash = imgFlash;
        this.groupDetails = groupDetails;
        this.playerView = playerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoinPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinPurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the row itself rather than
        // the parent. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_list_coin_purchased, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinPurchasedBinding bind(@NonNull View rootView) {
        MaterialButton buttonGoToShop = find(rootView, R.id.button_go_to_shop);
        ImageView imgFlash = find(rootView, R.id.img_flash);
        Group groupDetails = find(rootView, R.id.group_details);
        PlayerView playerView = find(rootView, R.id.player_view);
        // The cast requires the layout's top element to be a ConstraintLayout.
        return new CoinPurchasedBinding((ConstraintLayout) rootView, buttonGoToShop, imgFlash, groupDetails, playerView);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
