/*
 * Holds the views of one match event row as they are passed to the constructor. The background is
 * a ConstraintLayout Group, so setting its visibility shows or hides every view it references at
 * once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Views of one match event row: event icon, team logos, event name, score, argument and time.
 */
public final class MatchEventBinding {
    private final ConstraintLayout rootView;

    public final Group viewEventBackground;

    public final ImageView imgEventIcon;

    /**
     * A third logo beside the separate home and away logos. The constructor takes it before
     * imgTeamLogoAway, which in turn comes before imgTeamLogoHome.
     */
    public final ImageView imgTeamLogo;

    public final ImageView imgTeamLogoAway;

    public final ImageView imgTeamLogoHome;

    public final TextView textEventName;

    public final TextView textEventScore;

    /**
     * Typed TextView despite its name, so the badge is set as text, not as an image.
     */
    public final TextView imgEventBadge;

    public final TextView textEventTime;

    public MatchEventBinding(ConstraintLayout rootView, Group viewEventBackground, ImageView imgEventIcon, ImageView imgTeamLogo, ImageView imgTeamLogoAway, ImageView imgTeamLogoHome, TextView textEventName, TextView textEventScore, TextView imgEventBadge, TextView textEventTime) {
        this.rootView = rootView;
        this.viewEventBackground = viewEventBackground;
        this.imgEventIcon = imgEventIcon;
        this.imgTeamLogo = imgTeamLogo;
        this.imgTeamLogoAway = imgTeamLogoAway;
        this.imgTeamLogoHome = imgTeamLogoHome;
        this.textEventName = textEventName;
        this.textEventScore = textEventScore;
        this.imgEventBadge = imgEventBadge;
        this.textEventTime = textEventTime;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
