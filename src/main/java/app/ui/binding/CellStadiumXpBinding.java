/*
 * Binds the XP cell's single value text view. CellStadiumStatsBinding hands it the included
 * cell_xp container, while inflate builds its own cell_stadium_xp tree instead. bind resolves the
 * text view before constructing, so a returned binding always holds it.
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
 * Binding of the stadium XP cell.
 */
public final class CellStadiumXpBinding {
    public final ConstraintLayout root;
    public final TextView textXpValue;

    private CellStadiumXpBinding(ConstraintLayout root, TextView textXpValue) {
        this.root = root;
        this.textXpValue = textXpValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellStadiumXpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellStadiumXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout parameters but not attached by the inflater.
        View root = inflater.inflate(R.layout.cell_stadium_xp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellStadiumXpBinding bind(@NonNull View rootView) {
        // This is the only lookup, so a failure here always names text_xp_value.
        TextView textXpValue = find(rootView, R.id.text_xp_value);
        // The cast applies to the container passed in; when bound from CellStadiumStatsBinding
        // that is the cell_xp view, which must be a ConstraintLayout.
        return new CellStadiumXpBinding((ConstraintLayout) rootView, textXpValue);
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
