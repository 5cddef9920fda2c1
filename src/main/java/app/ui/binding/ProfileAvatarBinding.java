/*
 * Groups the stadium summary row's root, button, images and name view with nested holders for
 * three stat cells and the winner stats block. The constructor stores each reference as given and
 * does no lookup or check. The balance, level and score cells share the StatCellBinding type, so
 * they must be passed in that order. Swapping two of them still compiles but shows each figure in
 * the wrong cell.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import app.ui.stats.WinnerStatsBinding;

/**
 * Binding of the stadium user summary row: avatar, name, balance, level and score cells, winner stats and the view-profile button.
 */
public final class ProfileAvatarBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonViewProfile;
    public final StatCellBinding cellBalance;
    public final StatCellBinding cellLevel;
    public final StatCellBinding cellScore;
    public final WinnerStatsBinding cellWinnerStats;
    public final ImageView imageView;
    public final ImageView imageViewAvatar;
    public final TextView textWinnerName;

    public ProfileAvatarBinding(ConstraintLayout root, MaterialButton buttonViewProfile, StatCellBinding cellBalance, StatCellBinding cellLevel, StatCellBinding cellScore, WinnerStatsBinding cellWinnerStats, ImageView imageView, ImageView imageViewAvatar, TextView textWinnerName) {
        this.root = root;
        this.buttonViewProfile = buttonViewProfile;
        this.cellBalance = cellBalance;
        this.cellLevel = cellLevel;
        this.cellScore = cellScore;
        this.cellWinnerStats = cellWinnerStats;
        this.imageView = imageView;
        this.imageViewAvatar = imageViewAvatar;
        this.textWinnerName = textWinnerName;
    }
}
