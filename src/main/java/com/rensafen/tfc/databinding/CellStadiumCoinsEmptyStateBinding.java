/*
 * Wraps the coins empty-state cell. inflate creates it from cell_stadium_coins_empty_state, and
 * bind resolves its three children, throwing on the first absent one instead of building a partial
 * binding.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Views of the coins tab empty state: message, button and XP value.
 */
public final class CellStadiumCoinsEmptyStateBinding {
    private final ConstraintLayout rootView;

    public final TextView text;

    public final MaterialButton button;

    public final TextView xp;

    public CellStadiumCoinsEmptyStateBinding(ConstraintLayout rootView, TextView text, MaterialButton button, TextView xp) {
        this.rootView = rootView;
        this.text = text;
        this.button = button;
        this.xp = xp;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CellStadiumCoinsEmptyStateBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static CellStadiumCoinsEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, so parent may be null only while
        // attachToParent is false.
        View root = inflater.inflate(R.layout.cell_stadium_coins_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static CellStadiumCoinsEmptyStateBinding bind(View rootView) {
        int id;
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            // Each failed lookup goes straight to missing, which always throws; the return only
            // lets that call stand as the method's result.
            return missing(rootView, id);
        }
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            return missing(rootView, id);
        }
        id = R.id.xp;
        TextView xp = ViewBindings.findChildViewById(rootView, id);
        if (xp == null) {
            return missing(rootView, id);
        }
        return new CellStadiumCoinsEmptyStateBinding((ConstraintLayout) rootView, text, button, xp);
    }

    private static CellStadiumCoinsEmptyStateBinding missing(View rootView, int id) {
        // Builds the message from the resource name of the missing id, so the failure shows which
        // child, such as xp, was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
