/*
 * Inflates the shop list page and pairs its pull-to-refresh root with the item list inside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of a shop list page: a pull-to-refresh layout around the item list.
 */
public final class ShopListBinding {
    public final SwipeRefreshLayout root;
    /**
     * Same object as root, because the layout's root is itself the refresh layout.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public ShopListBinding(SwipeRefreshLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    public static ShopListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes have no parent to resolve
        // against, and the caller must attach the view itself.
        View rootView = inflater.inflate(R.layout.fragment_shop_list, null, false);
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            return new ShopListBinding(swipeRefresh, swipeRefresh, recyclerView);
        }
        // Thrown only when recycler_view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
