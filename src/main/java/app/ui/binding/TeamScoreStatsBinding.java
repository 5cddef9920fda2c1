/*
 * Holds the stats row's views as final fields set once in the constructor, with the root kept
 * private behind getRoot. The class finds nothing itself and the constructor only assigns without
 * null checks, so whoever constructs it must pass views that already exist.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the team score stats row: the info button, total score, team score, team XP and the score boost.
 */
public final class TeamScoreStatsBinding {
    private final ConstraintLayout rootView;

    public final ImageView teamScoreContainer;

    public final TextView textTeamTotalValue;

    public final TextView textTeamScoreValue;

    public final TextView textTeamXpValue;

    public final TextView textTeamDiffValue;

    public TeamScoreStatsBinding(ConstraintLayout rootView, ImageView teamScoreContainer, TextView textTeamTotalValue, TextView textTeamScoreValue, TextView textTeamXpValue, TextView textTeamDiffValue) {
        this.rootView = rootView;
        this.teamScoreContainer = teamScoreContainer;
        this.textTeamTotalValue = textTeamTotalValue;
        this.textTeamScoreValue = textTeamScoreValue;
        this.textTeamXpValue = textTeamXpValue;
        this.textTeamDiffValue = textTeamDiffValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
