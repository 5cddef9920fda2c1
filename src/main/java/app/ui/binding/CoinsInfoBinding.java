/*
 * Holds the already found views of the coins tab coins row. Nothing here inflates or looks up
 * views, so the caller must find each view and pass it in constructor order. Icons, labels and
 * values sit side by side in that order, and a swapped pair of TextViews would compile without
 * complaint.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the coins tab coins row: rank reward, trivia reward, superpower coins and the total.
 */
public final class CoinsInfoBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView iconSuperpower;

    public final TextView textCoinTotal;

    public final TextView textCoinTotalValue;

    public final TextView textRankReward;

    public final TextView textCoins;

    public final TextView textSuperpowerLabel;

    public final TextView textSuperpowerCoinsValue;

    public final TextView textTriviaReward;

    public final TextView textCoinsBonus;

    /**
     * All children are TextViews except the icon, so argument order is the only thing that ties
     * each text to its place.
     */
    public CoinsInfoBinding(ConstraintLayout rootView, ImageView iconSuperpower, TextView textCoinTotal, TextView textCoinTotalValue, TextView textRankReward, TextView textCoins, TextView textSuperpowerLabel, TextView textSuperpowerCoinsValue, TextView textTriviaReward, TextView textCoinsBonus) {
        this.rootView = rootView;
        this.iconSuperpower = iconSuperpower;
        this.textCoinTotal = textCoinTotal;
        this.textCoinTotalValue = textCoinTotalValue;
        this.textRankReward = textRankReward;
        this.textCoins = textCoins;
        this.textSuperpowerLabel = textSuperpowerLabel;
        this.textSuperpowerCoinsValue = textSuperpowerCoinsValue;
        this.textTriviaReward = textTriviaReward;
        this.textCoinsBonus = textCoinsBonus;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
