/*
 * Keeps the views of either row layout in one class, through two constructors that each fill one
 * set of fields and set the rest to null. The static bind path only ever builds the ranked user
 * row. It looks up six children in a fixed order and stops at the first one missing, through
 * missing, which always throws. Callers must know which variant they hold before reading fields
 * that belong only to the other row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensafen.tfc.R;

/**
 * Holds the views of two row layouts. Variant 1 is a player event row (club logo, impact
 * animation, event text, player name, time and XP); variant 0 is a ranked user row (avatar,
 * name, rank, XP, coins and score). Fields of the other variant are null.
 */
public final class PlayerRowBinding {
    // Which layout variant built this binding.
    public final int variant;

    private final ConstraintLayout rootView;

    public final TextView name;

    public final TextView scoreValue;

    public final TextView xpValue;

    public final ImageView imageClub;

    public final LottieAnimationView background;

    public final TextView textViewEvent;

    public final TextView xpLabel;

    public final ImageView avatar;

    public final TextView userRank;

    public final TextView coinsValue;

    /**
     * The event-row constructor takes variant from the caller rather than fixing it, so the field
     * records whatever is passed. The user-row fields are set to null because every final field
     * must be assigned.
     */
    public PlayerRowBinding(ConstraintLayout rootView, ImageView imageClub, LottieAnimationView background, TextView textViewEvent, TextView name, TextView scoreValue, TextView xpLabel, TextView xpValue, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageClub = imageClub;
        this.background = background;
        this.textViewEvent = textViewEvent;
        this.name = name;
        this.scoreValue = scoreValue;
        this.xpLabel = xpLabel;
        this.xpValue = xpValue;
        this.avatar = null;
        this.userRank = null;
        this.coinsValue = null;
    }

    /**
     * The user-row constructor always sets variant to 0. The four event-row fields are null, so
     * reading imageClub or background from a row bound this way gives null.
     */
    public PlayerRowBinding(ConstraintLayout rootView, ImageView avatar, TextView name, TextView userRank, TextView xpValue, TextView coinsValue, TextView scoreValue) {
        this.variant = 0;
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.userRank = userRank;
        this.xpValue = xpValue;
        this.coinsValue = coinsValue;
        this.scoreValue = scoreValue;
        this.imageClub = null;
        this.background = null;
        this.textViewEvent = null;
        this.xpLabel = null;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds a ranked user row, failing with the id of the first missing child.
     */
    public static PlayerRowBinding bind(View rootView) {
        // The lookups run in this order and each one returns early, so a layout missing both the
        // avatar and the name reports only image_avatar.
        ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.image_avatar);
        if (avatar == null) {
            return missing(rootView, R.id.image_avatar);
        }
        TextView name = ViewBindings.findChildViewById(rootView, R.id.text_name);
        if (name == null) {
            return missing(rootView, R.id.text_name);
        }
        TextView userRank = ViewBindings.findChildViewById(rootView, R.id.text_user_rank);
        if (userRank == null) {
            return missing(rootView, R.id.text_user_rank);
        }
        TextView xpValue = ViewBindings.findChildViewById(rootView, R.id.text_xp_value);
        if (xpValue == null) {
            return missing(rootView, R.id.text_xp_value);
        }
        TextView coinsValue = ViewBindings.findChildViewById(rootView, R.id.text_coins_value);
        if (coinsValue == null) {
            return missing(rootView, R.id.text_coins_value);
        }
        TextView scoreValue = ViewBindings.findChildViewById(rootView, R.id.text_score_value);
        if (scoreValue == null) {
            return missing(rootView, R.id.text_score_value);
        }
        // The cast comes last, so a root of the wrong type raises ClassCastException only once all
        // six children have been found.
        return new PlayerRowBinding((ConstraintLayout) rootView, avatar, name, userRank, xpValue, coinsValue, scoreValue);
    }

    /**
     * Declared to return PlayerRowBinding although it never returns normally. This lets each check
     * above be written as a return statement, so bind ends with a return or a throw on every path.
     */
    private static PlayerRowBinding missing(View rootView, int id) {
        // getResourceName turns the int id into its full resource name, ending in something like
        // id/text_name, so the crash message names the layout child rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
