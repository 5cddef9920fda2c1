/*
 * Holds the views of a top-player card together with an int kind, all passed in by the caller and
 * stored unchanged. The stat fields are plain TextViews here, unlike the animated TickerViews of
 * the live card.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_list_player_card_xs_top_player, the top player's card in the stadium.
 */
public final class ItemPlayerCardTopBinding {
    /**
     * Stored exactly as passed; this class gives the value no meaning of its own.
     */
    public final int kind;
    public final MaterialCardView root;
    public final ImageView imgPlayer;
    public final ImageView imgPlayerBg;
    public final ImageView imgPlayerClub;
    public final TextView textPlayerName;
    public final TextView textPlayerStat1;
    public final TextView textPlayerStat2;

    public ItemPlayerCardTopBinding(MaterialCardView root, ImageView imgPlayer, ImageView imgPlayerBg, ImageView imgPlayerClub, TextView textPlayerName, TextView textPlayerStat1, TextView textPlayerStat2, int kind) {
        this.kind = kind;
        this.root = root;
        this.imgPlayer = imgPlayer;
        this.imgPlayerBg = imgPlayerBg;
        this.imgPlayerClub = imgPlayerClub;
        this.textPlayerName = textPlayerName;
        this.textPlayerStat1 = textPlayerStat1;
        this.textPlayerStat2 = textPlayerStat2;
    }
}
