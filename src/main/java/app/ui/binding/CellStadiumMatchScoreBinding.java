/*
 * Binds the stadium match score cell: two club logos plus four text views for the score and time.
 * inflate creates the tree and calls bind. bind resolves all six children by id in field order and
 * only then casts the root and builds the binding, so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the stadium match score cell: club logos, score and time.
 */
public final class CellStadiumMatchScoreBinding {
    public final ConstraintLayout root;
    public final ImageView imageClubHome;
    public final ImageView imageClubAway;
    public final TextView txtvwTeamOnePos;
    public final TextView txtvwDashPos;
    public final TextView txtvwTeamTwoPos;
    public final TextView txtvwTime;

    private CellStadiumMatchScoreBinding(ConstraintLayout root, ImageView imageClubHome, ImageView imageClubAway, TextView txtvwTeamOnePos, TextView txtvwDashPos, TextView txtvwTeamTwoPos, TextView txtvwTime) {
        this.root = root;
        this.imageClubHome = imageClubHome;
        this.imageClubAway = imageClubAway;
        this.txtvwTeamOnePos = txtvwTeamOnePos;
        this.txtvwDashPos = txtvwDashPos;
        this.txtvwTeamTwoPos = txtvwTeamTwoPos;
        this.txtvwTime = txtvwTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellStadiumMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellStadiumMatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters without attaching the view; attaching happens only
        // through the explicit addView.
        View root = inflater.inflate(R.layout.cell_stadium_match_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellStadiumMatchScoreBinding bind(@NonNull View rootView) {
        // The logo ids image_club_home and image_club_away also appear in
        // CellEventMatchScoreBinding and CellStadiumNextMatchBinding. Each binding searches only
        // its own root, so the same ids in different layouts do not clash.
        ImageView imageClubHome = find(rootView, R.id.image_club_home);
        ImageView imageClubAway = find(rootView, R.id.image_club_away);
        // The field names follow the ids txtvw_team_one_pos, txtvw_dash_pos and txtvw_team_two_pos
        // as written. If an id changes here but not in the layout, bind throws and names the id it
        // could not find.
        TextView txtvwTeamOnePos = find(rootView, R.id.txtvw_team_one_pos);
        TextView txtvwDashPos = find(rootView, R.id.txtvw_dash_pos);
        TextView txtvwTeamTwoPos = find(rootView, R.id.txtvw_team_two_pos);
        TextView txtvwTime = find(rootView, R.id.txtvw_time);
        return new CellStadiumMatchScoreBinding((ConstraintLayout) rootView, imageClubHome, imageClubAway, txtvwTeamOnePos, txtvwDashPos, txtvwTeamTwoPos, txtvwTime);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
