/*
 * Inflates or binds the match score strip and keeps direct references to its two logo images and
 * three text views. Both inflate overloads end in bind, which looks up every child by id and
 * throws a NullPointerException naming the first id it cannot find. A returned binding therefore
 * always has all five views set.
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
 * Binding of the match score strip on the event wall content: club logos, goals and match minute.
 */
public final class CellEventMatchScoreBinding {
    public final ConstraintLayout root;
    public final ImageView imageClubHome;
    public final ImageView imageClubAway;
    public final TextView textHomeGoals;
    public final TextView textAwayGoals;
    public final TextView textMatchTime;

    private CellEventMatchScoreBinding(ConstraintLayout root, ImageView imageClubHome, ImageView imageClubAway, TextView textHomeGoals, TextView textAwayGoals, TextView textMatchTime) {
        this.root = root;
        this.imageClubHome = imageClubHome;
        this.imageClubAway = imageClubAway;
        this.textHomeGoals = textHomeGoals;
        this.textAwayGoals = textAwayGoals;
        this.textMatchTime = textMatchTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellEventMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a view inflated without a parent and not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellEventMatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout parameters from it without
        // attaching the view. Attaching, when asked for, happens in the next step.
        View root = inflater.inflate(R.layout.cell_event_match_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellEventMatchScoreBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several views are missing only the first of them is
        // reported: the home logo, then the away logo, and so on.
        ImageView imageClubHome = find(rootView, R.id.image_club_home);
        ImageView imageClubAway = find(rootView, R.id.image_club_away);
        TextView textHomeGoals = find(rootView, R.id.text_home_goals);
        TextView textAwayGoals = find(rootView, R.id.text_away_goals);
        TextView textMatchTime = find(rootView, R.id.text_match_time);
        // The cast comes after all lookups. A root that is not a ConstraintLayout fails here with
        // ClassCastException rather than with the missing-view message.
        return new CellEventMatchScoreBinding((ConstraintLayout) rootView, imageClubHome, imageClubAway, textHomeGoals, textAwayGoals, textMatchTime);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // The view is cast to the caller's expected type at the assignment, so a view of another
        // class fails there with ClassCastException.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
