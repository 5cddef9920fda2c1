/*
 * Holds the ranking header's views exactly as passed, with the root private and returned by
 * getRoot. No lookup or null check happens here.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of the ranking header: the user's rank and the number of users.
 */
public final class RankingHeaderBinding {
    private final ConstraintLayout rootView;

    /**
     * A RoundedImageView from the makeramen library draws its image clipped to rounded corners.
     */
    public final RoundedImageView imgLed;

    public final TextView textRankLabel;

    public final TextView textUserRank;

    public final TextView totalUsersLabel;

    public final TextView textTotalUsers;

    /**
     * Two label and value pairs of TextViews follow the image, in field order; swapping them still
     * compiles but misplaces the rank and the user count.
     */
    public RankingHeaderBinding(ConstraintLayout rootView, RoundedImageView imgLed, TextView textRankLabel, TextView textUserRank, TextView totalUsersLabel, TextView textTotalUsers) {
        this.rootView = rootView;
        this.imgLed = imgLed;
        this.textRankLabel = textRankLabel;
        this.textUserRank = textUserRank;
        this.totalUsersLabel = totalUsersLabel;
        this.textTotalUsers = textTotalUsers;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
