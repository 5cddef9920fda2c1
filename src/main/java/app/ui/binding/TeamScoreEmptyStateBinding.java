/*
 * Exposes the team score tab's empty-state views: a scroll view, a formation view and a nested
 * layout wrapped in its own binding. inflate creates the layout from its resource and passes it to
 * bind. bind looks up each child with ViewBindings.findChildViewById, then binds the nested layout
 * through TeamScoreEmptyStateLayoutBinding.bind. A missing view in either layout therefore stops
 * construction with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.FormationView;

/**
 * Views of the team score tab empty state: the formation of the line-up and the empty state text.
 */
public final class TeamScoreEmptyStateBinding {
    private final ConstraintLayout rootView;

    public final ScrollView scrollView;

    public final FormationView formationView;

    public final TeamScoreEmptyStateLayoutBinding layoutEmptyState;

    public TeamScoreEmptyStateBinding(ConstraintLayout rootView, ScrollView scrollView, FormationView formationView, TeamScoreEmptyStateLayoutBinding layoutEmptyState) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.formationView = formationView;
        this.layoutEmptyState = layoutEmptyState;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so the inflated root gets no layout params from a
     * parent during inflation.
     */
    public static TeamScoreEmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. When attachToParent is true the view is added afterwards, so
     * parent must then be non-null.
     */
    public static TeamScoreEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_stadium_team_score_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static TeamScoreEmptyStateBinding bind(View rootView) {
        // id is reused across the lookups so the failing branch reports whichever id was tried
        // last.
        int id;
        id = R.id.scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            // missing always throws. Its return type only lets the call sit in a return statement,
            // so each failure branch ends the method.
            return missing(rootView, id);
        }
        id = R.id.formation_view;
        FormationView formationView = ViewBindings.findChildViewById(rootView, id);
        if (formationView == null) {
            return missing(rootView, id);
        }
        id = R.id.layout_empty_state;
        View layoutEmptyStateView = ViewBindings.findChildViewById(rootView, id);
        if (layoutEmptyStateView == null) {
            return missing(rootView, id);
        }
        // The nested binding runs its own checks, so a missing child inside it surfaces from that
        // class's bind, naming that child's id.
        TeamScoreEmptyStateLayoutBinding layoutEmptyState = TeamScoreEmptyStateLayoutBinding.bind(layoutEmptyStateView);
        return new TeamScoreEmptyStateBinding((ConstraintLayout) rootView, scrollView, formationView, layoutEmptyState);
    }

    private static TeamScoreEmptyStateBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
