/*
 * Holds the views of a pull-to-refresh list screen that a caller has already found; with no
 * inflate or bind, the constructor is the only way to build it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_simple_list_item. */
public final class FragmentSimpleListItemBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Stored apart from root even though it has the same type; the constructor does not require
     * the two to be one view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView textEmptyState;

    public FragmentSimpleListItemBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView recyclerView,
                                         @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textEmptyState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textEmptyState = textEmptyState;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
