/*
 * Inflates the current user's rank cell and binds its seven children: a background view, the
 * avatar image, and five texts for rank, name, xp, coins and score. bind walks the ids in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Every path through
 * inflate ends in bind, so a binding built that way has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Views of the user's own rank cell in the stadium rank tab.
 */
public final class StadiumUserRankCellBinding {
    /**
     * Private; exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as View, so any view class under the background id passes the lookup.
     */
    public final View background;

    public final ImageView imageIconAvatar;

    public final TextView textUserRank;

    public final TextView name;

    public final TextView xpValue;

    public final TextView coinsValue;

    public final TextView scoreValue;

    public StadiumUserRankCellBinding(ConstraintLayout rootView, View background, ImageView imageIconAvatar, TextView textUserRank, TextView name, TextView xpValue, TextView coinsValue, TextView scoreValue) {
        this.rootView = rootView;
        this.background = background;
        this.imageIconAvatar = imageIconAvatar;
        this.textUserRank = textUserRank;
        this.name = name;
        this.xpValue = xpValue;
        this.coinsValue = coinsValue;
        this.scoreValue = scoreValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StadiumUserRankCellBinding inflate(LayoutInflater inflater) {
        // Same as inflate with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or the addView call fails.
     */
    public static StadiumUserRankCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the layout's own root as the returned view, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.cell_stadium_user_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static StadiumUserRankCellBinding bind(View rootView) {
        int id;
        // id is set before each lookup so missing receives the one that failed. For example, a
        // layout without coins_value fails after five successful lookups and names coins_value.
        id = R.id.background;
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background == null) {
            return missing(rootView, id);
        }
        id = R.id.image_icon_avatar;
        ImageView imageIconAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imageIconAvatar == null) {
            return missing(rootView, id);
        }
        id = R.id.text_user_rank;
        TextView textUserRank = ViewBindings.findChildViewById(rootView, id);
        if (textUserRank == null) {
            return missing(rootView, id);
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            return missing(rootView, id);
        }
        id = R.id.xp_value;
        TextView xpValue = ViewBindings.findChildViewById(rootView, id);
        if (xpValue == null) {
            return missing(rootView, id);
        }
        id = R.id.coins_value;
        TextView coinsValue = ViewBindings.findChildViewById(rootView, id);
        if (coinsValue == null) {
            return missing(rootView, id);
        }
        id = R.id.score_value;
        TextView scoreValue = ViewBindings.findChildViewById(rootView, id);
        if (scoreValue == null) {
            return missing(rootView, id);
        }
        // Root cast; a root that is not a ConstraintLayout throws ClassCastException.
        return new StadiumUserRankCellBinding((ConstraintLayout) rootView, background, imageIconAvatar, textUserRank, name, xpValue, coinsValue, scoreValue);
    }

    /**
     * Always throws; the return type only lets the return statements in bind compile.
     */
    private static StadiumUserRankCellBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
