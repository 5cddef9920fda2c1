/*
 * Binds the team score cell's label text and value text. CellStadiumStatsBinding binds it through
 * the included cell_team_score container, while inflate builds its own cell_stadium_team_score
 * tree instead. Either way, bind resolves both children before the binding is constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the stadium team score cell: label and value.
 */
public final class CellStadiumTeamScoreBinding {
    public final ConstraintLayout root;
    public final TextView textTeamScore;
    public final TextView textTeamScoreValue;

    private CellStadiumTeamScoreBinding(ConstraintLayout root, TextView textTeamScore, TextView textTeamScoreValue) {
        this.root = root;
        this.textTeamScore = textTeamScore;
        this.textTeamScoreValue = textTeamScoreValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellStadiumTeamScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellStadiumTeamScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only; addView below attaches the view when asked.
        View root = inflater.inflate(R.layout.cell_stadium_team_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellStadiumTeamScoreBinding bind(@NonNull View rootView) {
        // The label is resolved before the value, so a layout missing both reports
        // text_team_score. The two ids differ only by the _value suffix, so a typo in either
        // surfaces as the missing-view exception naming it.
        TextView textTeamScore = find(rootView, R.id.text_team_score);
        TextView textTeamScoreValue = find(rootView, R.id.text_team_score_value);
        // The lookups do not check the class of the root passed in, so a container of another
        // class throws ClassCastException here.
        return new CellStadiumTeamScoreBinding((ConstraintLayout) rootView, textTeamScore, textTeamScoreValue);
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
