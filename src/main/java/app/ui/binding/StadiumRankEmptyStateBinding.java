/*
 * Inflates the empty state of the stadium rank tab and binds its scroll view, two texts and
 * button. bind checks each id in order and stops at the first absent one, reporting its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Views of the stadium rank tab empty state.
 */
public final class StadiumRankEmptyStateBinding {
    /**
     * Private, unlike the other fields; callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView valueText;

    public final MaterialButton button;

    public StadiumRankEmptyStateBinding(ConstraintLayout rootView, ScrollView scrollView, TextView titleText, TextView valueText, MaterialButton button) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.button = button;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StadiumRankEmptyStateBinding inflate(LayoutInflater inflater) {
        // Leaves the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static StadiumRankEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root; with attachToRoot true the
        // parent would come back and the ConstraintLayout cast in bind would fail.
        View root = inflater.inflate(R.layout.cell_stadium_rank_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static StadiumRankEmptyStateBinding bind(View rootView) {
        int id;
        id = R.id.scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            // missing always throws; its return type matches bind only so the call can sit in a
            // return statement that ends the method for the compiler.
            return missing(rootView, id);
        }
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missing(rootView, id);
        }
        id = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            return missing(rootView, id);
        }
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            return missing(rootView, id);
        }
        // Reached only after all four lookups succeeded, so no field is null.
        return new StadiumRankEmptyStateBinding((ConstraintLayout) rootView, scrollView, titleText, valueText, button);
    }

    /**
     * Never returns normally; the declared type exists only so the return statements above
     * compile.
     */
    private static StadiumRankEmptyStateBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
