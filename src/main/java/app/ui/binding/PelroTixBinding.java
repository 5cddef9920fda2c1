/*
 * Inflates and binds the pelro_tix layout, exposing its buttons, groups, images, texts, a video
 * PlayerView and a nested referral cell. inflate always inflates detached, attaches by hand when
 * asked, then hands the new root to bind. bind finds each child in a fixed order and reuses one id
 * variable, so every failure message names the id that was just searched. The referral cell is
 * found as a plain View and then bound through CellReferralBinding.bind. Only after every lookup
 * succeeds is the root cast and the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout pelro_tix. */
public final class PelroTixBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * The three buttons are each found under their own id; this binding sets no listeners on them.
     */
    @NonNull
    public final Button buttonShare;
    @NonNull
    public final Button buttonLocker;
    @NonNull
    public final Button buttonClaimNext;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * buttons can be shown or hidden together.
     */
    @NonNull
    public final Group groupButtons;
    /**
     * Also a Group, so one visibility change covers every widget it references.
     */
    @NonNull
    public final Group groupScreenshotWidgets;
    @NonNull
    public final ImageView imageWhiteBlink;
    @NonNull
    public final TextView textViewAirdropName;
    @NonNull
    public final TextView textViewSerialName;
    @NonNull
    public final ImageView imageViewScarcity;
    /**
     * A PlayerView from ExoPlayer. This binding only holds it and attaches no player to it.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView imageAirdropItem;
    /**
     * The nested binding for the cell_referral child, built in bind from the view found there.
     */
    @NonNull
    public final CellReferralBinding cellReferral;

    private PelroTixBinding(@NonNull ConstraintLayout root, @NonNull Button buttonShare, @NonNull Button buttonLocker, @NonNull Button buttonClaimNext, @NonNull Group groupButtons, @NonNull Group groupScreenshotWidgets, @NonNull ImageView imageWhiteBlink, @NonNull TextView textViewAirdropName, @NonNull TextView textViewSerialName, @NonNull ImageView imageViewScarcity, @NonNull PlayerView playerView, @NonNull ImageView imageAirdropItem, @NonNull CellReferralBinding cellReferral) {
        this.root = root;
        this.buttonShare = buttonShare;
        this.buttonLocker = buttonLocker;
        this.buttonClaimNext = buttonClaimNext;
        this.groupButtons = groupButtons;
        this.groupScreenshotWidgets = groupScreenshotWidgets;
        this.imageWhiteBlink = imageWhiteBlink;
        this.textViewAirdropName = textViewAirdropName;
        this.textViewSerialName = textViewSerialName;
        this.imageViewScarcity = imageViewScarcity;
        this.playerView = playerView;
        this.imageAirdropItem = imageAirdropItem;
        this.cellReferral = cellReferral;
    }

    /**
     * Returns the same ConstraintLayout that bind cast, as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PelroTixBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root is created without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PelroTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new root itself, not the
        // parent, which bind needs. Attaching is then done by hand, and parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pelro_tix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PelroTixBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the throw that follows can name the resource that
        // was missing; for example, a missing button_locker gives a message ending in
        // id/button_locker.
        int id;
        id = R.id.button_share;
        Button buttonShare = ViewBindings.findChildViewById(rootView, id);
        if (buttonShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_locker;
        Button buttonLocker = ViewBindings.findChildViewById(rootView, id);
        if (buttonLocker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_claim_next;
        Button buttonClaimNext = ViewBindings.findChildViewById(rootView, id);
        if (buttonClaimNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.group_buttons;
        Group groupButtons = ViewBindings.findChildViewById(rootView, id);
        if (groupButtons == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.group_screenshot_widgets;
        Group groupScreenshotWidgets = ViewBindings.findChildViewById(rootView, id);
        if (groupScreenshotWidgets == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_white_blink;
        ImageView imageWhiteBlink = ViewBindings.findChildViewById(rootView, id);
        if (imageWhiteBlink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_view_airdrop_name;
        TextView textViewAirdropName = ViewBindings.findChildViewById(rootView, id);
        if (textViewAirdropName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_view_serial_name;
        TextView textViewSerialName = ViewBindings.findChildViewById(rootView, id);
        if (textViewSerialName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_view_scarcity;
        ImageView imageViewScarcity = ViewBindings.findChildViewById(rootView, id);
        if (imageViewScarcity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.player_view;
        // Checked like any other child; this binding does not configure the player view.
        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_airdrop_item;
        ImageView imageAirdropItem = ViewBindings.findChildViewById(rootView, id);
        if (imageAirdropItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cell_referral;
        // Found as a plain View and checked only for presence here; its own children are bound
        // next by CellReferralBinding.bind.
        View cellReferralView = ViewBindings.findChildViewById(rootView, id);
        if (cellReferralView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Runs only once cell_referral is known to exist, and before the root is cast.
        CellReferralBinding cellReferral = CellReferralBinding.bind(cellReferralView);
        // The root cast to ConstraintLayout comes last, so a root of another type throws
        // ClassCastException only after all twelve children have been found.
        return new PelroTixBinding((ConstraintLayout) rootView, buttonShare, buttonLocker, buttonClaimNext, groupButtons, groupScreenshotWidgets, imageWhiteBlink, textViewAirdropName, textViewSerialName, imageViewScarcity, playerView, imageAirdropItem, cellReferral);
    }
}
