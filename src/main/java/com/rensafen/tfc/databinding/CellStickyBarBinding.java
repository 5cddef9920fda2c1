/*
 * Holds the inflated sticky bar and its one required child, the bottom navigation view. Both
 * inflate overloads build the view tree and pass it to bind, which finds the child and casts the
 * root, so every instance comes out fully filled. A missing child ends in a NullPointerException
 * naming the resource id.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensafen.tfc.R;

/**
 * Views of the stadium details sticky bar: the tab bar.
 */
public final class CellStickyBarBinding {
    private final ConstraintLayout rootView;

    public final BottomNavigationView bottomNav;

    public CellStickyBarBinding(ConstraintLayout rootView, BottomNavigationView bottomNav) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CellStickyBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CellStickyBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The add below runs only on request, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_stadium_details_sticky_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and fails with the id of the first missing one.
     */
    public static CellStickyBarBinding bind(View rootView) {
        int id;
        id = R.id.bottom_nav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav == null) {
            return missing(rootView, id);
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new CellStickyBarBinding((ConstraintLayout) rootView, bottomNav);
    }

    /**
     * Always throws. The binding return type only lets bind write return missing(...), so each
     * failed lookup ends its branch.
     */
    private static CellStickyBarBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
