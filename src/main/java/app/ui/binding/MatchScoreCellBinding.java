/*
 * Binds the match score cell by finding six children of an existing view and casting the root to
 * ConstraintLayout. bind checks each child right after its lookup, so it stops at the first
 * missing one and never returns a partial binding. MatchScoreNotLineupBinding holds a binding of
 * this type as its content.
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
 * Views of the match score cell: club logos, both scores, the separator and the match status.
 */
public final class MatchScoreCellBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageClubHome;

    public final ImageView imageClubAway;

    public final TextView textGoalsHome;

    public final TextView textVs;

    public final TextView textGoalsAway;

    public final TextView textStatus;

    /**
     * The constructor is public and performs no checks, so a binding built directly may hold nulls
     * that bind would have rejected.
     */
    public MatchScoreCellBinding(ConstraintLayout rootView, ImageView imageClubHome, ImageView imageClubAway, TextView textGoalsHome, TextView textVs, TextView textGoalsAway, TextView textStatus) {
        this.rootView = rootView;
        this.imageClubHome = imageClubHome;
        this.imageClubAway = imageClubAway;
        this.textGoalsHome = textGoalsHome;
        this.textVs = textVs;
        this.textGoalsAway = textGoalsAway;
        this.textStatus = textStatus;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static MatchScoreCellBinding bind(View rootView) {
        ImageView imageClubHome = ViewBindings.findChildViewById(rootView, R.id.image_club_home);
        if (imageClubHome == null) {
            // getResourceName gives the full name, so a missing home logo yields a message that
            // ends in id/image_club_home.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_club_home)));
        }
        ImageView imageClubAway = ViewBindings.findChildViewById(rootView, R.id.image_club_away);
        if (imageClubAway == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_club_away)));
        }
        // The home goals come from txtvw_team_one_pos, the separator below from txtvw_dash_pos and
        // the away goals from txtvw_team_two_pos. Only the field names say which side each belongs
        // to.
        TextView textGoalsHome = ViewBindings.findChildViewById(rootView, R.id.txtvw_team_one_pos);
        if (textGoalsHome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtvw_team_one_pos)));
        }
        TextView textVs = ViewBindings.findChildViewById(rootView, R.id.txtvw_dash_pos);
        if (textVs == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtvw_dash_pos)));
        }
        TextView textGoalsAway = ViewBindings.findChildViewById(rootView, R.id.txtvw_team_two_pos);
        if (textGoalsAway == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtvw_team_two_pos)));
        }
        // The status text is read from txtvw_time.
        TextView textStatus = ViewBindings.findChildViewById(rootView, R.id.txtvw_time);
        if (textStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtvw_time)));
        }
        // The cast comes last, after all six children are found, so a root that is not a
        // ConstraintLayout throws ClassCastException only at this point.
        return new MatchScoreCellBinding((ConstraintLayout) rootView, imageClubHome, imageClubAway, textGoalsHome, textVs, textGoalsAway, textStatus);
    }
}
