/*
 * Holds the shop item details screen: an ElasticDragDismissFrameLayout root, its list and its
 * progress bar. Inflate builds the layout with no parent and passes it to bind. Bind checks the
 * list and then the progress bar. A miss at either step falls through to one NullPointerException
 * that names the id being searched for.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/** Binding of the shop item details screen: the details list and its progress bar. */
public final class FragmentShopDetailsBinding {
    public final ElasticDragDismissFrameLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public FragmentShopDetailsBinding(ElasticDragDismissFrameLayout root, RecyclerView recyclerView, ProgressBar progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    public static FragmentShopDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params until the view is
        // added to a container.
        return bind(inflater.inflate(R.layout.fragment_shop_details, null, false));
    }

    public static FragmentShopDetailsBinding bind(View rootView) {
        // The list is checked first; the progress bar is searched for only if the list was found.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new FragmentShopDetailsBinding((ElasticDragDismissFrameLayout) rootView, recyclerView, progressBar);
            }
        }
        // The id equals recycler_view if the list was absent, or progress_bar if only the progress
        // bar was.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
