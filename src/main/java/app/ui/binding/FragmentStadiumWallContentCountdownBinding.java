/*
 * Holds the countdown wall content views from fragment_stadium_wall_content_countdown: title and
 * countdown texts, two next-match cells and an edit-team button. bind resolves each child through
 * find, which throws on the first absent id. It wraps the two match cell views in their own
 * CellStadiumNextMatchBinding. The constructor is private, so instances come only from bind or
 * inflate.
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
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of the countdown wall content: title, countdown, two alternating next-match cells and the edit-team button.
 */
public final class FragmentStadiumWallContentCountdownBinding {
    public final ConstraintLayout root;
    public final TextView textTitle;
    public final TextView textCountdown;
    public final CellStadiumNextMatchBinding cellStadiumMatchScore;
    public final CellStadiumNextMatchBinding cellStadiumMatchScore1;
    public final MaterialButton buttonEditTeam;

    private FragmentStadiumWallContentCountdownBinding(ConstraintLayout root, TextView textTitle, TextView textCountdown, CellStadiumNextMatchBinding cellStadiumMatchScore, CellStadiumNextMatchBinding cellStadiumMatchScore1, MaterialButton buttonEditTeam) {
        this.root = root;
        this.textTitle = textTitle;
        this.textCountdown = textCountdown;
        this.cellStadiumMatchScore = cellStadiumMatchScore;
        this.cellStadiumMatchScore1 = cellStadiumMatchScore1;
        this.buttonEditTeam = buttonEditTeam;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStadiumWallContentCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStadiumWallContentCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind gets the layout root. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_stadium_wall_content_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStadiumWallContentCountdownBinding bind(@NonNull View rootView) {
        // Lookups run in statement order, so the first missing id in this sequence is the one
        // named in the exception.
        TextView textTitle = find(rootView, R.id.text_title);
        TextView textCountdown = find(rootView, R.id.text_countdown);
        // Both match cells use the same binding type on two distinct ids. find checks that the
        // outer view exists before the nested bind looks inside it.
        CellStadiumNextMatchBinding cellStadiumMatchScore = CellStadiumNextMatchBinding.bind(find(rootView, R.id.cell_stadium_match_score));
        CellStadiumNextMatchBinding cellStadiumMatchScore1 = CellStadiumNextMatchBinding.bind(find(rootView, R.id.cell_stadium_match_score_1));
        MaterialButton buttonEditTeam = find(rootView, R.id.button_edit_team);
        // This requires the root to be a ConstraintLayout; any other type throws
        // ClassCastException.
        return new FragmentStadiumWallContentCountdownBinding((ConstraintLayout) rootView, textTitle, textCountdown, cellStadiumMatchScore, cellStadiumMatchScore1, buttonEditTeam);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // The result type T is inferred from the caller. A view with the right id but the wrong
        // class therefore fails with a ClassCastException at the call site, not with this message.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
