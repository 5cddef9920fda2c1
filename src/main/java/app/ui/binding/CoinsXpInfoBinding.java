package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the coins tab XP row: team XP, rank reward XP, trivia reward, superpower XP and the total.
 */
public final class CoinsXpInfoBinding {
    private final ConstraintLayout rootView;

    public final ImageView superpowerIcon;

    public final TextView rankRewardLabel;

    public final TextView xpSecondValue;

    public final TextView superpowerLabel;

    public final TextView textSuperpowerXpValue;

    public final TextView xpLabel;

    public final TextView xpValue;

    public final TextView triviaRewardLabel;

    public final TextView triviaRewardValue;

    public final TextView totalXpLabel;

    public final TextView totalXpValue;

    public CoinsXpInfoBinding(ConstraintLayout rootView, ImageView superpowerIcon, TextView rankRewardLabel, TextView xpSecondValue, TextView superpowerLabel, TextView textSuperpowerXpValue, TextView xpLabel, TextView xpValue, TextView triviaRewardLabel, TextView triviaRewardValue, TextView totalXpLabel, TextView totalXpValue) {
        this.rootView = rootView;
        this.superpowerIcon = superpowerIcon;
        this.rankRewardLabel = rankRewardLabel;
        this.xpSecondValue = xpSecondValue;
        this.superpowerLabel = superpowerLabel;
        this.textSuperpowerXpValue = textSuperpowerXpValue;
        this.xpLabel = xpLabel;
        this.xpValue = xpValue;
        this.triviaRewardLabel = triviaRewardLabel;
        this.triviaRewardValue = triviaRewardValue;
        this.totalXpLabel = totalXpLabel;
        this.totalXpValue = totalXpValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
