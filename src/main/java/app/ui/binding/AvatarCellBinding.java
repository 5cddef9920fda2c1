/*
 * Holds the profile header's views, each stored once by the constructor with no lookup and no null
 * check. cellFollowers is a nested binding, so its own views arrive already bound.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of cell_avatar in the player profile header: the player's picture on the team colour,
 * the social links, the follow button and the followers cell.
 */
public final class AvatarCellBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonFollow;
    public final FollowersCellBinding cellFollowers;
    public final ImageView imagePlayer;
    /**
     * RoundedImageView, from the makeramen library, draws its image clipped to rounded corners.
     */
    public final RoundedImageView imageTeamColor;
    public final ImageView imageViewInstagram;
    public final ImageView imageViewTwitter;

    /**
     * Arguments follow field order. The two social-link ImageViews share a type, so swapping them
     * compiles but binds the wrong icons.
     */
    public AvatarCellBinding(ConstraintLayout root, MaterialButton buttonFollow, FollowersCellBinding cellFollowers, ImageView imagePlayer, RoundedImageView imageTeamColor, ImageView imageViewInstagram, ImageView imageViewTwitter) {
        this.root = root;
        this.buttonFollow = buttonFollow;
        this.cellFollowers = cellFollowers;
        this.imagePlayer = imagePlayer;
        this.imageTeamColor = imageTeamColor;
        this.imageViewInstagram = imageViewInstagram;
        this.imageViewTwitter = imageViewTwitter;
    }
}
