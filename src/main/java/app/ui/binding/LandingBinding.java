/*
 * View holder for two layouts, told apart by kind. With kind 0, built by bind, the fields hold a
 * match row: the away and home club images, a divider and the two scores. With kind 1, built by
 * inflate, the same fields hold a rank divider binding, two spinners and two texts of a
 * performance header. Callers must check kind before casting a field, because the field names only
 * describe the kind 0 layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import layouts.RankDividerBinding;


import androidx.viewbinding.ViewBindings;

public final class LandingBinding {

    public final ConstraintLayout root;

    /**
     * Set to 0 by bind and to 1 by the RankDividerBinding constructor; the general constructor
     * stores whatever value it is given.
     */
    public final int kind;

    /**
     * Every branch returns root, so kind does not change the result.
     */
    public final ConstraintLayout getRoot() {
        switch (kind) {
            case 0: return root;
            case 1: return root;
            default: return root;
        }
    }

    /**
     * Declared as Object because, with kind 1, it holds a RankDividerBinding rather than a view.
     */
    public final Object imageClubAway;

    /**
     * Declared as View because, with kind 1, it holds a Spinner instead of an ImageView.
     */
    public final View imageClubHome;

    public final TextView textDivider;

    public final TextView textScoreAway;

    /**
     * With kind 1, this holds the second Spinner, not a TextView.
     */
    public final View textScoreHome;

    /**
     * The kind comes from g; bind passes 0.
     */
    public LandingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClubAway,
                           @NonNull View imgClubHome, @NonNull TextView txtDivider,
                           @NonNull TextView txtScoreAway, @NonNull TextView txtScoreHome, int g) {
        kind = g;

        this.root = rootView;
        this.imageClubAway = imgClubAway;
        this.imageClubHome = imgClubHome;
        this.textDivider = txtDivider;
        this.textScoreAway = txtScoreAway;
        this.textScoreHome= txtScoreHome;
    }

    /**
     * Checks the five children in order, from away image to home score, and returns kind 0. id
     * always holds the last id tried, so the exception names the first missing view.
     */
    public static LandingBinding bind(@NonNull View rootView) {
        int id = R.id.image_club_away;
        ImageView imageClubAway = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageClubAway != null) {
            id = R.id.image_club_home;
            ImageView imageClubHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageClubHome != null) {
                id = R.id.text_divider;
                TextView textDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textDivider != null) {
                    id = R.id.text_score_away;
                    TextView textScoreAway = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textScoreAway != null) {
                        id = R.id.text_score_home;
                        TextView textScoreHome = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textScoreHome != null) {
                            return new LandingBinding((ConstraintLayout) rootView,
                                    imageClubAway, imageClubHome, textDivider, textScoreAway,
                                    textScoreHome, 0);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fixes kind at 1 and moves each part into a field named for the match layout. The rank
     * divider goes to imageClubAway, the status bar spinner to imageClubHome, the navigation bar
     * spinner to textScoreHome, the status bar text to textDivider and the navigation bar text to
     * textScoreAway.
     */
    public LandingBinding(@NonNull ConstraintLayout rootView, @NonNull RankDividerBinding rankDivider,
                          @NonNull Spinner statusBarSpinner, @NonNull Spinner navigationBarSpinner,
                          @NonNull TextView statBarTextView, @NonNull TextView navigationBarTextView) {
        kind = 1;

        root = rootView;
        this.imageClubAway = rankDivider;
        this.imageClubHome = statusBarSpinner;
        this.textScoreHome = navigationBarSpinner;
        this.textDivider = statBarTextView;
        this.textScoreAway = navigationBarTextView;
    }

    /**
     * Inflates kind 1, the player profile's performance header: its label, the competition and
     * season spinners and their texts.
     */
    public static LandingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and then added by hand only if attachToParent
        // is true. A null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.item_list_player_profile_performance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are found with findViewById and are not checked, unlike in bind. The mapping
        // gives: imageClubHome is spinner_competition, textScoreHome is spinner_season,
        // textDivider is text_competition and textScoreAway is text_season.
        return new LandingBinding((ConstraintLayout) root,
                new RankDividerBinding(1, root.findViewById(R.id.cell_label)),
                root.findViewById(R.id.spinner_competition), root.findViewById(R.id.spinner_season),
                root.findViewById(R.id.text_competition), root.findViewById(R.id.text_season));
    }
}
