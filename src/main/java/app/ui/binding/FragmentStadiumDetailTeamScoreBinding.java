/*
 * Wraps fragment_stadium_detail_team_score: a ConstraintLayout root holding a progress bar, a gap
 * view, a list and an included empty-state cell. bind checks the children in order and exits early
 * through missing. It then binds the empty-state child with its own binding, so that cell's inner
 * views are reached through cellEmptyState.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Views of the team score tab: progress, top gap, list and empty state.
 */
public final class FragmentStadiumDetailTeamScoreBinding {
    /**
     * This field is private, unlike the others, so getRoot is the only way to reach the root.
     */
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final View viewGap;

    public final RecyclerView recyclerView;

    public final TeamScoreEmptyStateBinding cellEmptyState;

    public FragmentStadiumDetailTeamScoreBinding(ConstraintLayout rootView, ProgressBar progressBar, View viewGap, RecyclerView recyclerView, TeamScoreEmptyStateBinding cellEmptyState) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.viewGap = viewGap;
        this.recyclerView = recyclerView;
        this.cellEmptyState = cellEmptyState;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentStadiumDetailTeamScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStadiumDetailTeamScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, then added by hand when requested, so bind
        // receives the layout's own root. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_stadium_detail_team_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static FragmentStadiumDetailTeamScoreBinding bind(View rootView) {
        int id;
        // The lookups run in this order, so when several children are missing only the first one
        // in this sequence is reported.
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            return missing(rootView, id);
        }
        id = R.id.view_gap;
        View viewGap = ViewBindings.findChildViewById(rootView, id);
        if (viewGap == null) {
            return missing(rootView, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = R.id.cell_empty_state;
        // The empty-state child is fetched as a plain View. Its inner views are resolved by
        // TeamScoreEmptyStateBinding.bind, not by this method.
        View cellEmptyStateView = ViewBindings.findChildViewById(rootView, id);
        if (cellEmptyStateView == null) {
            return missing(rootView, id);
        }
        TeamScoreEmptyStateBinding cellEmptyState = TeamScoreEmptyStateBinding.bind(cellEmptyStateView);
        return new FragmentStadiumDetailTeamScoreBinding((ConstraintLayout) rootView, progressBar, viewGap, recyclerView, cellEmptyState);
    }

    /**
     * This method always throws. Its declared return type only lets each caller write return
     * missing(...), so the compiler accepts every early exit without a separate return statement.
     */
    private static FragmentStadiumDetailTeamScoreBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
