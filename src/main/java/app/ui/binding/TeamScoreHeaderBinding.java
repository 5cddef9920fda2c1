/*
 * An immutable holder for the header's LED image, the score and rank ticker views, their title
 * texts and an int variant, all supplied by the constructor. No lookup or inflation happens here,
 * so the caller chooses both the views and the variant value. The root layout stays private and is
 * reached only through getRoot.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.robinhood.ticker.TickerView;

/**
 * Views of the team score header: the team's score and rank.
 */
public final class TeamScoreHeaderBinding {
    private final ConstraintLayout rootView;

    public final RoundedImageView imgLed;

    public final TextView textRankTitle;

    public final TickerView tickerScore;

    public final TickerView tickerRank;

    public final TextView textTeamScoreTitle;

    // Which layout variant built this binding.
    public final int variant;

    public TeamScoreHeaderBinding(ConstraintLayout rootView, RoundedImageView imgLed, TextView textRankTitle, TickerView tickerScore, TickerView tickerRank, TextView textTeamScoreTitle, int variant) {
        this.rootView = rootView;
        this.imgLed = imgLed;
        this.textRankTitle = textRankTitle;
        this.tickerScore = tickerScore;
        this.tickerRank = tickerRank;
        this.textTeamScoreTitle = textTeamScoreTitle;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
