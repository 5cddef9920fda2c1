/*
 * Holds the match details views exactly as they are passed to the constructor, with a private root
 * exposed through getRoot. No view is looked up or checked here.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the player's match details: kick-off date, countdown, opponent and starting eleven.
 */
public final class PlayerProfileMatchDetailsBinding {
    private final ConstraintLayout rootView;

    public final TextView gameDayLabel;

    public final TextView matchDate;

    public final TextView matchDayLabel;

    public final TextView countdownValue;

    public final TextView opponentLabel;

    public final TextView statusValue;

    public final TextView textViewStarting11;

    public final TextView starting11Value;

    /**
     * Eight of the nine parameters are TextViews, so a call that swaps two of them still compiles.
     * It would then put a label's text into a value's view, so the argument order must match the
     * field order.
     */
    public PlayerProfileMatchDetailsBinding(ConstraintLayout rootView, TextView gameDayLabel, TextView matchDate, TextView matchDayLabel, TextView countdownValue, TextView opponentLabel, TextView statusValue, TextView textViewStarting11, TextView starting11Value) {
        this.rootView = rootView;
        this.gameDayLabel = gameDayLabel;
        this.matchDate = matchDate;
        this.matchDayLabel = matchDayLabel;
        this.countdownValue = countdownValue;
        this.opponentLabel = opponentLabel;
        this.statusValue = statusValue;
        this.textViewStarting11 = textViewStarting11;
        this.starting11Value = starting11Value;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
