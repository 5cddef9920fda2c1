/*
 * Holds the views of one live score match row exactly as they are passed to the constructor, with
 * no lookup and no null check.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one live score match row: club logos, codes, scores and the match state.
 */
public final class LiveScoreMatchItemBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageClubAway;

    public final ImageView imageClubHome;

    public final TextView textAwayContestantCode;

    public final TextView textHomeContestantCode;

    public final TextView textMatchScore;

    public final TextView textAwayContestantScore;

    public final TextView textHomeContestantScore;

    /**
     * Away comes before home for the logos, the codes and the scores; for example, the second
     * argument is imageClubAway and the third is imageClubHome. Swapping them would show each club
     * on the other side.
     */
    public LiveScoreMatchItemBinding(ConstraintLayout rootView, ImageView imageClubAway, ImageView imageClubHome, TextView textAwayContestantCode, TextView textHomeContestantCode, TextView textMatchScore, TextView textAwayContestantScore, TextView textHomeContestantScore) {
        this.rootView = rootView;
        this.imageClubAway = imageClubAway;
        this.imageClubHome = imageClubHome;
        this.textAwayContestantCode = textAwayContestantCode;
        this.textHomeContestantCode = textHomeContestantCode;
        this.textMatchScore = textMatchScore;
        this.textAwayContestantScore = textAwayContestantScore;
        this.textHomeContestantScore = textHomeContestantScore;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
