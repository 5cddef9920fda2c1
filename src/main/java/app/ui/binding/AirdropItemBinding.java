/*
 * Holds the views of one airdrop item screen, each set once in the constructor. The class looks
 * nothing up itself, so every view must be found before construction. cellReferral is a nested
 * binding whose own views arrive already bound.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of one claimed airdrop item (fragment_airdrop_item): the item's image or video, its
 * name and series, the referral card and the share, locker and claim buttons.
 */
public final class AirdropItemBinding {
    /**
     * The root is the drag-to-dismiss layout, so callers attach dismiss callbacks to it rather
     * than to a plain container.
     */
    public final ElasticDragDismissFrameLayout root;
    public final MaterialButton buttonClaimNext;
    public final MaterialButton buttonLocker;
    public final MaterialButton buttonShare;
    public final CellReferralBinding cellReferral;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides all of its buttons.
     */
    public final Group groupButtons;
    /**
     * Also a Group: setting its visibility changes every widget it references at once.
     */
    public final Group groupScreenshotWidgets;
    public final ImageView imageAirdropItem;
    public final ImageView imageViewScarcity;
    public final ImageView imageWhiteBlink;
    /**
     * ExoPlayer view for the item's video; imageAirdropItem carries the still picture.
     */
    public final PlayerView playerView;
    public final TextView textViewAirdropName;
    public final TextView textViewSerialName;

    /**
     * Arguments follow field order; several share a type, so swapping two ImageViews or buttons
     * still compiles but binds the wrong views.
     */
    public AirdropItemBinding(ElasticDragDismissFrameLayout root, MaterialButton buttonClaimNext, MaterialButton buttonLocker,
            MaterialButton buttonShare, CellReferralBinding cellReferral, Group groupButtons, Group groupScreenshotWidgets,
            ImageView imageAirdropItem, ImageView imageViewScarcity, ImageView imageWhiteBlink, PlayerView playerView,
            TextView textViewAirdropName, TextView textViewSerialName) {
        // Stores references only; no argument is checked for null.
        this.root = root;
        this.buttonClaimNext = buttonClaimNext;
        this.buttonLocker = buttonLocker;
        this.buttonShare = buttonShare;
        this.cellReferral = cellReferral;
        this.groupButtons = groupButtons;
        this.groupScreenshotWidgets = groupScreenshotWidgets;
        this.imageAirdropItem = imageAirdropItem;
        this.imageViewScarcity = imageViewScarcity;
        this.imageWhiteBlink = imageWhiteBlink;
        this.playerView = playerView;
        this.textViewAirdropName = textViewAirdropName;
        this.textViewSerialName = textViewSerialName;
    }
}
