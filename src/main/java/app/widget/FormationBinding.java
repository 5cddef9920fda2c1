/*
 * Holds the root FrameLayout and the FormationView of one inflated formation row, so a caller
 * reaches the pitch without searching the view tree again. inflate builds both from the layout and
 * refuses a layout that lacks the formation view.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.FormationView;

/**
 * A feed row that shows a line-up on the formation pitch.
 */
public final class FormationBinding {
    public final FrameLayout _root;

    public final FormationView _formation;

    public FormationBinding(FrameLayout root, FormationView formation) {
        this._root = root;
        this._formation = formation;
    }

    public FrameLayout getRoot() {
        return _root;
    }

    public static FormationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false: the parent only supplies layout params, and attaching
        // the row is left to the caller.
        View root = inflater.inflate(R.layout.item_list_stadium_formation, parent, false);
        FormationView formation = ViewBindings.findChildViewById(root, R.id.formation_view);
        if (formation == null) {
            // Fails at once, naming the missing id by its resource name, instead of returning a
            // binding with a null pitch.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.formation_view)));
        }
        return new FormationBinding((FrameLayout) root, formation);
    }
}
