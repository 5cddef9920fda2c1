/*
 * Holds the inflated challenge summary team page: the score text and the formation view. Inflate
 * builds the tree and hands it to bind. Bind looks up the score text first and then the formation.
 * It stops at the first absent id and reports it through missing, so a returned binding always has
 * both views set. The root must be a ConstraintLayout, or the final cast throws.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.FormationView;

/**
 * Views of the challenge summary team page: the team's score and its formation.
 */
public final class FragmentChallengeSummaryTeamBinding {
    private final ConstraintLayout rootView;

    public final TextView textTeamScoreValue;

    public final FormationView formationView;

    public FragmentChallengeSummaryTeamBinding(ConstraintLayout rootView, TextView textTeamScoreValue, FormationView formationView) {
        this.rootView = rootView;
        this.textTeamScoreValue = textTeamScoreValue;
        this.formationView = formationView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentChallengeSummaryTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChallengeSummaryTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. The view is added by
        // hand only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_challenge_summary_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static FragmentChallengeSummaryTeamBinding bind(View rootView) {
        int id;
        // The score is checked before the formation. If both are absent, the error names
        // text_team_score_value, because id still holds it when missing runs.
        id = R.id.text_team_score_value;
        TextView textTeamScoreValue = ViewBindings.findChildViewById(rootView, id);
        if (textTeamScoreValue == null) {
            return missing(rootView, id);
        }
        id = R.id.formation_view;
        FormationView formationView = ViewBindings.findChildViewById(rootView, id);
        if (formationView == null) {
            return missing(rootView, id);
        }
        // Both children are known non-null here. Only the root's type can still fail, through
        // ClassCastException.
        return new FragmentChallengeSummaryTeamBinding((ConstraintLayout) rootView, textTeamScoreValue, formationView);
    }

    /**
     * Never returns normally. It builds the message from the resource entry name of id and throws.
     */
    private static FragmentChallengeSummaryTeamBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
