package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of an empty player card (item_list_player_card_xs_empty): placeholders for the image,
 * club, name, position and score.
 */
public final class HeaderBinding2 {
    public final int kind;
    public final MaterialCardView root;
    public final ImageView imgPlayer;
    public final ImageView imgPlayerClub;
    public final View imgPlayerName;
    public final View imgPlayerPosition;
    public final View imgPlayerScore;

    public HeaderBinding2(MaterialCardView root, ImageView imgPlayer, ImageView imgPlayerClub, View imgPlayerName, View imgPlayerPosition, View imgPlayerScore, int kind) {
        this.kind = kind;
        this.root = root;
        this.imgPlayer = imgPlayer;
        this.imgPlayerClub = imgPlayerClub;
        this.imgPlayerName = imgPlayerName;
        this.imgPlayerPosition = imgPlayerPosition;
        this.imgPlayerScore = imgPlayerScore;
    }
}
