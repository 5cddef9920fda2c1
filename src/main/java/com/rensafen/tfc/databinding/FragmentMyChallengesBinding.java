/*
 * Holds the pull-to-refresh root of the challenges screen and the list inside it. Inflate builds
 * the layout without a parent and passes it to bind. Bind looks up only the list, because the
 * refresh layout is the root itself. A missing list raises a NullPointerException naming
 * recycler_view.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_my_challenges: a challenge list inside a pull-to-refresh layout.
 */
public final class FragmentMyChallengesBinding {
    public final SwipeRefreshLayout root;
    /**
     * Set to the same object as root, so both fields always refer to one SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public FragmentMyChallengesBinding(SwipeRefreshLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.swipeRefreshLayout = root;
        this.recyclerView = recyclerView;
    }

    public static FragmentMyChallengesBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params until a
        // container adds the view.
        return bind(inflater.inflate(R.layout.fragment_my_challenges, null, false));
    }

    public static FragmentMyChallengesBinding bind(View view) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        }
        // The cast throws ClassCastException unless the layout's root is a SwipeRefreshLayout.
        return new FragmentMyChallengesBinding((SwipeRefreshLayout) view, recyclerView);
    }
}
