/*
 * Binds the text-and-button part of the team score empty state: a title, a material button and a
 * score text under one ConstraintLayout. TeamScoreEmptyStateBinding.bind builds it from its
 * layout_empty_state child, and it can also be inflated on its own from its layout resource. bind
 * resolves the three children in a fixed order and throws through missing on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Views of the team score empty state text: title, edit-team button and team score.
 */
public final class TeamScoreEmptyStateLayoutBinding {
    private final ConstraintLayout rootView;

    public final TextView textEmptyTitle;

    public final MaterialButton buttonEmptyState;

    public final TextView textTeamScore;

    public TeamScoreEmptyStateLayoutBinding(ConstraintLayout rootView, TextView textEmptyTitle, MaterialButton buttonEmptyState, TextView textTeamScore) {
        this.rootView = rootView;
        this.textEmptyTitle = textEmptyTitle;
        this.buttonEmptyState = buttonEmptyState;
        this.textTeamScore = textTeamScore;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless overload; with a null parent the root's XML layout params are not applied during
     * inflation.
     */
    public static TeamScoreEmptyStateLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, and the manual addView keeps the return value the inflated root.
     * parent must be non-null when attachToParent is true.
     */
    public static TeamScoreEmptyStateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_stadium_team_score_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static TeamScoreEmptyStateLayoutBinding bind(View rootView) {
        // Holds the id being checked so each failure branch passes the right id to missing.
        int id;
        id = R.id.text_empty_title;
        TextView textEmptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (textEmptyTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.button_empty_state;
        MaterialButton buttonEmptyState = ViewBindings.findChildViewById(rootView, id);
        if (buttonEmptyState == null) {
            return missing(rootView, id);
        }
        id = R.id.text_team_score;
        TextView textTeamScore = ViewBindings.findChildViewById(rootView, id);
        if (textTeamScore == null) {
            return missing(rootView, id);
        }
        // The cast requires a ConstraintLayout root; any other root type fails here with
        // ClassCastException, after all children were found.
        return new TeamScoreEmptyStateLayoutBinding((ConstraintLayout) rootView, textEmptyTitle, buttonEmptyState, textTeamScore);
    }

    /**
     * Declared to return the binding type but always throws, which lets bind write return
     * missing(...) on each failure path.
     */
    private static TeamScoreEmptyStateLayoutBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
