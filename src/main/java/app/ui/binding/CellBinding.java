/*
 * Binds one leaderboard rank cell. bind looks up six child views by id in a fixed order, casts
 * them to their types and passes them to the constructor. The id array and the casts share
 * positions, so an id that is added or moved must change in both places.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * One rank cell of the challenge summary leaderboard: avatar, rank, score, XP, coins and name.
 */
public final class CellBinding {
    public final View root;
    public final ImageView imageAvatar;
    public final TextView rankValue;
    public final TextView scoreValue;
    public final TextView textXpValue;
    public final TextView textCoinsValue;
    public final TextView textUsername;

    public CellBinding(View root, ImageView imageAvatar, TextView rankValue, TextView scoreValue, TextView textXpValue, TextView textCoinsValue, TextView textUsername) {
        this.root = root;
        this.imageAvatar = imageAvatar;
        this.rankValue = rankValue;
        this.scoreValue = scoreValue;
        this.textXpValue = textXpValue;
        this.textCoinsValue = textCoinsValue;
        this.textUsername = textUsername;
    }

    public static CellBinding bind(View view) {
        // Index 0 is the avatar ImageView; indexes 1 to 5 are TextViews, in constructor order.
        int[] ids = {R.id.image_avatar, R.id.text_rank_value, R.id.text_score_value, R.id.text_xp_value, R.id.text_coins_value, R.id.text_username};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first missing id, so only that one is reported.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // A view of another type under one of these ids throws ClassCastException here.
        return new CellBinding(view, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
