/*
 * Binds the profile header: a username text and four stat cells for score, net worth, level and
 * rank, each wrapped in its own CellUserProfileStatBinding. inflate hands the view to bind, which
 * walks the children in a fixed order, builds each nested cell binding as soon as its container is
 * found, and returns the header binding only when all five lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_user_profile_header: the user name and four stat cells.
 */
public final class ItemListUserProfileHeaderBinding {
    public final ConstraintLayout root;
    public final TextView textUsername;
    /**
     * The four cells share one binding type, so each exposes the same inner views for a different
     * stat.
     */
    public final CellUserProfileStatBinding cellScore;
    public final CellUserProfileStatBinding cellNetworth;
    public final CellUserProfileStatBinding cellLevel;
    public final CellUserProfileStatBinding cellRank;

    public ItemListUserProfileHeaderBinding(ConstraintLayout root, TextView textUsername, CellUserProfileStatBinding cellScore, CellUserProfileStatBinding cellNetworth, CellUserProfileStatBinding cellLevel, CellUserProfileStatBinding cellRank) {
        this.root = root;
        this.textUsername = textUsername;
        this.cellScore = cellScore;
        this.cellNetworth = cellNetworth;
        this.cellLevel = cellLevel;
        this.cellRank = cellRank;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent supplies layout params to the inflater; addView attaches only when attachToParent is
     * true, so a null parent works only with false.
     */
    public static ItemListUserProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_user_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListUserProfileHeaderBinding bind(View root) {
        // missingId is reassigned before each search; if cell_level is absent, the score and net
        // worth cells were already bound but the exception names cell_level.
        int missingId = R.id.text_username;
        TextView textUsername = ViewBindings.findChildViewById(root, R.id.text_username);
        if (textUsername != null) {
            missingId = R.id.cell_score;
            View cellScoreView = ViewBindings.findChildViewById(root, R.id.cell_score);
            if (cellScoreView != null) {
                // Built before cell_networth is searched, so a later missing id discards this
                // binding and the method throws instead of returning it.
                CellUserProfileStatBinding cellScore = CellUserProfileStatBinding.bind(cellScoreView);
                missingId = R.id.cell_networth;
                View cellNetworthView = ViewBindings.findChildViewById(root, R.id.cell_networth);
                if (cellNetworthView != null) {
                    CellUserProfileStatBinding cellNetworth = CellUserProfileStatBinding.bind(cellNetworthView);
                    missingId = R.id.cell_level;
                    View cellLevelView = ViewBindings.findChildViewById(root, R.id.cell_level);
                    if (cellLevelView != null) {
                        CellUserProfileStatBinding cellLevel = CellUserProfileStatBinding.bind(cellLevelView);
                        missingId = R.id.cell_rank;
                        View cellRankView = ViewBindings.findChildViewById(root, R.id.cell_rank);
                        if (cellRankView != null) {
                            CellUserProfileStatBinding cellRank = CellUserProfileStatBinding.bind(cellRankView);
                            return new ItemListUserProfileHeaderBinding((ConstraintLayout) root, textUsername, cellScore, cellNetworth, cellLevel, cellRank);
                        }
                    }
                }
            }
        }
        // Only reachable when a lookup returned null; the message uses the full resource name from
        // getResourceName rather than the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
