/*
 * Holds a drop category page's list and refresh layout as found by the caller. root and
 * swipeRefresh are both SwipeRefreshLayout, so the constructor's types cannot catch the two being
 * swapped.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of a drop category page (fragment_drop): the refresh layout root and its list.
 */
public final class DropFragmentBinding {
    public final SwipeRefreshLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public DropFragmentBinding(SwipeRefreshLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
