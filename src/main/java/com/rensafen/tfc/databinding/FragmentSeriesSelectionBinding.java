/*
 * Holds the series sheet's root, progress bar and list. Inflate builds the tree and hands it to
 * bind. Bind checks the progress bar and then the list, and builds the binding only when both are
 * found. Every failure funnels to a single throw. That throw names whichever id was last assigned,
 * which is the lookup that came back null.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the series sheet (fragment_series_selection): the list of an item's editions and its
 * loading indicator.
 */
public final class FragmentSeriesSelectionBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private FragmentSeriesSelectionBinding(View root, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSeriesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSeriesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_series_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSeriesSelectionBinding bind(@NonNull View rootView) {
        // The id starts at progress_bar and moves to recycler_view only after the progress bar is
        // found, so it always tracks the current lookup.
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The root is kept as a plain View with no cast, so any layout root type is
                // accepted.
                return new FragmentSeriesSelectionBinding(rootView, progressBar, recyclerView);
            }
        }
        // Reached only on a failed lookup. For example, with the progress bar present and the list
        // absent, id is recycler_view and the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
