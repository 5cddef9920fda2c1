/*
 * Groups the summary screen's views as final fields set once by the constructor, including the
 * nested progress-row binding and a nested card binding. There is no inflation or lookup, so
 * whoever builds it must supply every view. Through the nested binding, callers reach the row's
 * bars via cellProgressBar rather than from the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

/** Views of fragment_challenge_summary. */
public final class ChallengeSummaryBinding {
    public final ConstraintLayout root;

    public final ChallengeCellBinding cellProgressBar;

    // The empty-state progress row (ChallengeCardBinding variant 3).
    public final ChallengeCardBinding cardNoCoins;

    public final ImageView imageAvatar;

    public final RoundedImageView imageBackground;

    public final PlayerView playerView;

    public final TextView textChallengeName;

    public final View viewNavigationNext;

    public final View viewNavigationPrevious;

    public final View viewPause;

    /**
     * The navigation and pause arguments are three Views of one type, taken by position. Their
     * order must match the fields they should fill, since the compiler cannot tell them apart.
     */
    public ChallengeSummaryBinding(ConstraintLayout root, ChallengeCellBinding cellProgressBar, ChallengeCardBinding cardNoCoins, ImageView imageAvatar, RoundedImageView imageBackground, PlayerView playerView, TextView textChallengeName, View viewNavigationNext, View viewNavigationPrevious, View viewPause) {
        this.root = root;
        this.cellProgressBar = cellProgressBar;
        this.cardNoCoins = cardNoCoins;
        this.imageAvatar = imageAvatar;
        this.imageBackground = imageBackground;
        this.playerView = playerView;
        this.textChallengeName = textChallengeName;
        this.viewNavigationNext = viewNavigationNext;
        this.viewNavigationPrevious = viewNavigationPrevious;
        this.viewPause = viewPause;
    }
}
