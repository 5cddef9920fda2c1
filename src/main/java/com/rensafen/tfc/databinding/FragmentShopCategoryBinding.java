/*
 * Holds the shop category sheet's ConstraintLayout root, its list and its progress bar. Inflate
 * always takes a parent and attach flag before handing the tree to bind. Bind checks the list
 * first and then the progress bar. Every failure reaches one throw that names the id being looked
 * up when the null came back.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** Binding of the shop category sheet: the category list and its progress bar. */
public final class FragmentShopCategoryBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public FragmentShopCategoryBinding(ConstraintLayout root, RecyclerView recyclerView, ProgressBar progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only inflate overload, so callers must pass a parent or null. A true attachToParent
     * needs a non-null parent for the add below.
     */
    public static FragmentShopCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_shop_category, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentShopCategoryBinding bind(View rootView) {
        // The id is reassigned before each lookup. Its value at the throw is the first view found
        // missing.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new FragmentShopCategoryBinding((ConstraintLayout) rootView, recyclerView, progressBar);
            }
        }
        // For example, if the list exists but the progress bar does not, id is progress_bar here.
        // If the list is absent, the progress bar is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
