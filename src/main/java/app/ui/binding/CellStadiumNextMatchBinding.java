/*
 * Binds the next-match cell: two club logos, a status text and a score text. Both inflate
 * overloads end in bind. bind checks the four children in order (home logo, away logo, status,
 * score), throws naming the first missing id, and only then casts the root and constructs the
 * binding.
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
 * Binding of the next-match cell on the countdown wall content: club logos, status and score.
 */
public final class CellStadiumNextMatchBinding {
    public final ConstraintLayout root;
    public final ImageView imageClubHome;
    public final ImageView imageClubAway;
    public final TextView textStatus;
    public final TextView textScore;

    private CellStadiumNextMatchBinding(ConstraintLayout root, ImageView imageClubHome, ImageView imageClubAway, TextView textStatus, TextView textScore) {
        this.root = root;
        this.imageClubHome = imageClubHome;
        this.imageClubAway = imageClubAway;
        this.textStatus = textStatus;
        this.textScore = textScore;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellStadiumNextMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a view inflated without a parent and not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellStadiumNextMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_stadium_next_match, parent, false);
        // addView is called on the parent directly, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellStadiumNextMatchBinding bind(@NonNull View rootView) {
        // The logo ids are the same as in the other match score bindings. Each search is limited
        // to this root, so the ids do not collide across layouts.
        ImageView imageClubHome = find(rootView, R.id.image_club_home);
        ImageView imageClubAway = find(rootView, R.id.image_club_away);
        TextView textStatus = find(rootView, R.id.text_status);
        TextView textScore = find(rootView, R.id.text_score);
        // The lookups do not check the root's class, so a layout with another root class throws
        // ClassCastException at this cast.
        return new CellStadiumNextMatchBinding((ConstraintLayout) rootView, imageClubHome, imageClubAway, textStatus, textScore);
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
