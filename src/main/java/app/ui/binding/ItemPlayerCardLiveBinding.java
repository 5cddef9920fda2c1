/*
 * Holds the thirteen views of a live player card so callers can update them without repeated
 * lookups. Nothing is searched or checked here: the constructor stores each argument as given, so
 * a null passed in stays null, and the caller owns finding the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.robinhood.ticker.TickerView;

/**
 * Binding of item_list_player_card_live_xs, the player card of the stadium line-up strip.
 */
public final class ItemPlayerCardLiveBinding {
    public final MaterialCardView root;
    public final ImageView imgPlayer;
    public final ImageView imgPlayerBg;
    public final ImageView imgPlayerClub;
    public final ImageView imgStatusCard;
    public final ImageView imgStatusGoal;
    public final ImageView imgStatusInjury;
    public final ImageView imgStatusShoe;
    /**
     * Despite its name this is an ImageView, so the live marker is set as an image, not as text.
     */
    public final ImageView textLive;
    public final TextView textPlayerName;
    /**
     * TickerView, from the Robinhood ticker library, animates from the old text to the new, so
     * stat updates roll instead of jumping.
     */
    public final TickerView textPlayerStat1;
    public final TickerView textPlayerStat2;
    /**
     * A plain View, so only generic properties such as visibility or background can be changed
     * without a cast.
     */
    public final View viewImpact;

    public ItemPlayerCardLiveBinding(MaterialCardView root, ImageView imgPlayer, ImageView imgPlayerBg, ImageView imgPlayerClub, ImageView imgStatusCard, ImageView imgStatusGoal, ImageView imgStatusInjury, ImageView imgStatusShoe, ImageView textLive, TextView textPlayerName, TickerView textPlayerStat1, TickerView textPlayerStat2, View viewImpact) {
        this.root = root;
        this.imgPlayer = imgPlayer;
        this.imgPlayerBg = imgPlayerBg;
        this.imgPlayerClub = imgPlayerClub;
        this.imgStatusCard = imgStatusCard;
        this.imgStatusGoal = imgStatusGoal;
        this.imgStatusInjury = imgStatusInjury;
        this.imgStatusShoe = imgStatusShoe;
        this.textLive = textLive;
        this.textPlayerName = textPlayerName;
        this.textPlayerStat1 = textPlayerStat1;
        this.textPlayerStat2 = textPlayerStat2;
        this.viewImpact = viewImpact;
    }
}
