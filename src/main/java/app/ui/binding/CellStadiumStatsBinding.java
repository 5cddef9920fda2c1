/*
 * Binds the stadium stats row by composing three child bindings for team score, rank and XP. bind
 * locates each child's container by id, then delegates to that child's own bind, which looks up
 * the child's text views inside the container. The row binding exists only if all three children
 * resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the stadium stats row: team score, rank and XP cells.
 */
public final class CellStadiumStatsBinding {
    public final ConstraintLayout root;
    public final CellStadiumTeamScoreBinding cellTeamScore;
    public final CellStadiumRankBinding cellRank;
    public final CellStadiumXpBinding cellXp;

    private CellStadiumStatsBinding(ConstraintLayout root, CellStadiumTeamScoreBinding cellTeamScore, CellStadiumRankBinding cellRank, CellStadiumXpBinding cellXp) {
        this.root = root;
        this.cellTeamScore = cellTeamScore;
        this.cellRank = cellRank;
        this.cellXp = cellXp;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellStadiumStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellStadiumStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters during inflation.
        View root = inflater.inflate(R.layout.cell_stadium_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellStadiumStatsBinding bind(@NonNull View rootView) {
        // Children are bound in the order team score, rank, XP, and the first failure stops the
        // rest. A missing container throws from find here, while a missing inner text view throws
        // from the child's bind.
        CellStadiumTeamScoreBinding cellTeamScore = CellStadiumTeamScoreBinding.bind(find(rootView, R.id.cell_team_score));
        CellStadiumRankBinding cellRank = CellStadiumRankBinding.bind(find(rootView, R.id.cell_rank));
        CellStadiumXpBinding cellXp = CellStadiumXpBinding.bind(find(rootView, R.id.cell_xp));
        // The row root is cast here; each child container is cast to ConstraintLayout inside its
        // child's bind call.
        return new CellStadiumStatsBinding((ConstraintLayout) rootView, cellTeamScore, cellRank, cellXp);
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
