/*
 * Ties the views of the stadium ranking winner cell layout to typed fields. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up the avatar and five text
 * views by id and stops at the first one that is absent. The finished binding holds the root and
 * the six views for the caller to fill.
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
 * Views of the ranking winner cell: avatar, rank, score, XP, coins and name.
 */
public final class WinnerCellBinding {
    /**
     * The layout's root, reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageAvatar;

    public final TextView textRankValue;

    public final TextView textScoreValue;

    public final TextView textXpValue;

    public final TextView textCoinsValue;

    public final TextView textUsername;

    public WinnerCellBinding(ConstraintLayout rootView, ImageView imageAvatar, TextView textRankValue, TextView textScoreValue, TextView textXpValue, TextView textCoinsValue, TextView textUsername) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.textRankValue = textRankValue;
        this.textScoreValue = textScoreValue;
        this.textXpValue = textXpValue;
        this.textCoinsValue = textCoinsValue;
        this.textUsername = textUsername;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to take layout parameters from.
     */
    public static WinnerCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and then adds the root to parent itself when attachToParent is
     * set, so parent must not be null in that case; the view is then bound through bind.
     */
    public static WinnerCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_stadium_ranking_winner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static WinnerCellBinding bind(View rootView) {
        // One variable carries the id being looked up, so missing reports exactly the child whose
        // lookup failed.
        int id;
        id = R.id.image_avatar;
        ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imageAvatar == null) {
            return missing(rootView, id);
        }
        id = R.id.text_rank_value;
        TextView textRankValue = ViewBindings.findChildViewById(rootView, id);
        if (textRankValue == null) {
            return missing(rootView, id);
        }
        id = R.id.text_score_value;
        TextView textScoreValue = ViewBindings.findChildViewById(rootView, id);
        if (textScoreValue == null) {
            return missing(rootView, id);
        }
        id = R.id.text_xp_value;
        TextView textXpValue = ViewBindings.findChildViewById(rootView, id);
        if (textXpValue == null) {
            return missing(rootView, id);
        }
        id = R.id.text_coins_value;
        TextView textCoinsValue = ViewBindings.findChildViewById(rootView, id);
        if (textCoinsValue == null) {
            return missing(rootView, id);
        }
        id = R.id.text_username;
        TextView textUsername = ViewBindings.findChildViewById(rootView, id);
        if (textUsername == null) {
            return missing(rootView, id);
        }
        // The root is cast, so bind accepts only a view whose root is a ConstraintLayout.
        return new WinnerCellBinding((ConstraintLayout) rootView, imageAvatar, textRankValue, textScoreValue, textXpValue, textCoinsValue, textUsername);
    }

    /**
     * Never returns normally: it throws with the resource name of the id, and its return type only
     * lets bind write return missing(...).
     */
    private static WinnerCellBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
