/*
 * Holds the views of an empty card that has the same slots as a closable one. The name, position
 * and score slots are plain views, while the player and club slots are images. The constructor
 * only stores what it is given and leaves finding the views to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_list_player_card_xs_empty_for_closable: an empty card sized like a closable one.
 */
public final class ItemPlayerCardEmptyClosableBinding {
    public final MaterialCardView root;
    public final ImageView imgPlayer;
    public final ImageView imgPlayerClub;
    /**
     * Typed only as View, so a caller can set visibility or background here but needs a cast to
     * set text.
     */
    public final View imgPlayerName;
    public final View imgPlayerPosition;
    public final View imgPlayerScore;

    public ItemPlayerCardEmptyClosableBinding(MaterialCardView root, ImageView imgPlayer, ImageView imgPlayerClub, View imgPlayerName, View imgPlayerPosition, View imgPlayerScore) {
        this.root = root;
        this.imgPlayer = imgPlayer;
        this.imgPlayerClub = imgPlayerClub;
        this.imgPlayerName = imgPlayerName;
        this.imgPlayerPosition = imgPlayerPosition;
        this.imgPlayerScore = imgPlayerScore;
    }
}
