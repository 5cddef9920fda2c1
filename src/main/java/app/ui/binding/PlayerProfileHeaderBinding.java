/*
 * Holds the header views exactly as they are handed to the constructor; nothing here looks views
 * up or checks them for null. The root stays private and is reached only through getRoot, while
 * the child views are public so callers can update them directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.robinhood.ticker.TickerView;

/**
 * Views of the live player profile header: picture, team colour and logo, details, name, score and XP.
 */
public final class PlayerProfileHeaderBinding {
    private final ConstraintLayout rootView;

    public final ImageView imagePlayer;

    public final ImageView imageTeamColor;

    public final ImageView imageTeamLogSmall;

    public final TextView playerDetails;

    /**
     * A TickerView from the Robinhood ticker library animates changes to its text, so a new score
     * rolls into place instead of replacing the old one outright.
     */
    public final TickerView scoreValue;

    public final TextView playerName;

    public final TextView xpLabel;

    public final TickerView xpValue;

    /**
     * The arguments are taken in the order the fields are declared. Swapping two ImageView or
     * TextView arguments still compiles but binds the wrong views.
     */
    public PlayerProfileHeaderBinding(ConstraintLayout rootView, ImageView imagePlayer, ImageView imageTeamColor, ImageView imageTeamLogSmall, TextView playerDetails, TickerView scoreValue, TextView playerName, TextView xpLabel, TickerView xpValue) {
        this.rootView = rootView;
        this.imagePlayer = imagePlayer;
        this.imageTeamColor = imageTeamColor;
        this.imageTeamLogSmall = imageTeamLogSmall;
        this.playerDetails = playerDetails;
        this.scoreValue = scoreValue;
        this.playerName = playerName;
        this.xpLabel = xpLabel;
        this.xpValue = xpValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
