/*
 * Holds an already-found refresh layout root, its list and a second refresh layout field. It does
 * no lookup, so the caller decides which view each field receives, and it offers no getRoot.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of a plain refreshable list (fragment_list): the refresh layout root and its list.
 */
public final class FragmentListBinding {
    public final SwipeRefreshLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentListBinding(SwipeRefreshLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
