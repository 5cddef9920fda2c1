/*
 * Holds the XP row's views as found by the caller, who passes them through one constructor; no
 * inflation or lookup happens here. Labels and values come as pairs of TextViews, so a wrong
 * argument order would still compile and put text in the wrong place.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the coins tab XP row: team XP, rank reward, trivia reward, superpower XP and the total.
 * As in the coins row, the trivia tally goes in the trivia label (triviaRewardValue) and the trivia
 * XP in its value (xpSecondValue).
 */
public final class CoinsXpInfoBinding {
    private final ConstraintLayout rootView;

    public final ImageView superpowerIcon;

    public final TextView rankRewardLabel;

    public final TextView rankRewardValue;

    public final TextView superpowerLabel;

    public final TextView textSuperpowerXpValue;

    /**
     * xpLabel and xpValue hold the team XP pair.
     */
    public final TextView xpLabel;

    public final TextView xpValue;

    public final TextView triviaRewardValue;

    public final TextView xpSecondValue;

    public final TextView totalXpLabel;

    public final TextView totalXpValue;

    /**
     * Takes eleven children. Only the superpower icon is an ImageView; the other ten are
     * TextViews, so the types do not catch text arguments passed in the wrong position.
     */
    public CoinsXpInfoBinding(ConstraintLayout rootView, ImageView superpowerIcon, TextView rankRewardLabel, TextView rankRewardValue, TextView superpowerLabel, TextView textSuperpowerXpValue, TextView xpLabel, TextView xpValue, TextView triviaRewardValue, TextView xpSecondValue, TextView totalXpLabel, TextView totalXpValue) {
        this.rootView = rootView;
        this.superpowerIcon = superpowerIcon;
        this.rankRewardLabel = rankRewardLabel;
        this.rankRewardValue = rankRewardValue;
        this.superpowerLabel = superpowerLabel;
        this.textSuperpowerXpValue = textSuperpowerXpValue;
        this.xpLabel = xpLabel;
        this.xpValue = xpValue;
        this.triviaRewardValue = triviaRewardValue;
        this.xpSecondValue = xpSecondValue;
        this.totalXpLabel = totalXpLabel;
        this.totalXpValue = totalXpValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
