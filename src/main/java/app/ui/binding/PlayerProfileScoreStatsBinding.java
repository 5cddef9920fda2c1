/*
 * Holds the score stats views exactly as passed, with a private root returned by getRoot. No
 * lookup or null check is done here, so the caller decides what each field holds.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the live player score stats: the player's score, the score boost and the total.
 */
public final class PlayerProfileScoreStatsBinding {
    private final ConstraintLayout rootView;

    /**
     * A Guideline is an invisible ConstraintLayout helper that only positions other views and
     * draws nothing itself.
     */
    public final Guideline guideline;

    public final ImageView imageLightning;

    public final TextView playerScoreLabel;

    public final TextView textScore;

    public final TextView textScoreBoost;

    public final TextView textBonus;

    public final TextView totalLabel;

    public final TextView textTotal;

    /**
     * Five of the arguments are TextViews in field order: the player score label, the score, the
     * boost, the bonus, the total label and the total. Passing them in another order still
     * compiles but shows each value in the wrong view.
     */
    public PlayerProfileScoreStatsBinding(ConstraintLayout rootView, Guideline guideline, ImageView imageLightning, TextView playerScoreLabel, TextView textScore, TextView textScoreBoost, TextView textBonus, TextView totalLabel, TextView textTotal) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageLightning = imageLightning;
        this.playerScoreLabel = playerScoreLabel;
        this.textScore = textScore;
        this.textScoreBoost = textScoreBoost;
        this.textBonus = textBonus;
        this.totalLabel = totalLabel;
        this.textTotal = textTotal;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
