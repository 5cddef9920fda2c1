/*
 * Binds the rank cell's two text views: the rank value and the maximum value shown next to it.
 * CellStadiumStatsBinding reaches it by passing its included cell_rank container to bind, and it
 * can also inflate its own layout. Both paths resolve the two children before construction.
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
 * Binding of the stadium rank cell: the user's rank and the participant count.
 */
public final class CellStadiumRankBinding {
    public final ConstraintLayout root;
    public final TextView textRankValue;
    public final TextView textRankMaxValue;

    private CellStadiumRankBinding(ConstraintLayout root, TextView textRankValue, TextView textRankMaxValue) {
        this.root = root;
        this.textRankValue = textRankValue;
        this.textRankMaxValue = textRankMaxValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellStadiumRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellStadiumRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for layout parameters; attachToParent decides
        // whether the view is attached.
        View root = inflater.inflate(R.layout.cell_stadium_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellStadiumRankBinding bind(@NonNull View rootView) {
        // The value is looked up before the maximum value, so if both are missing the exception
        // names text_rank_value.
        TextView textRankValue = find(rootView, R.id.text_rank_value);
        TextView textRankMaxValue = find(rootView, R.id.text_rank_max_value);
        // When bound from CellStadiumStatsBinding, this cast requires the included container to be
        // a ConstraintLayout.
        return new CellStadiumRankBinding((ConstraintLayout) rootView, textRankValue, textRankMaxValue);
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
