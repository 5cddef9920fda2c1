/*
 * Binds the profile screen's refresh container and list under a drag-dismiss root. inflate creates
 * the tree detached and delegates to bind. bind checks the two children with nested ifs instead of
 * a helper, and tracks which id is being sought so that the single throw at the end names the one
 * that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of fragment_user_profile: the drag-dismiss frame around the refreshable profile list.
 */
public final class FragmentUserProfileBinding {
    public final ElasticDragDismissFrameLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public FragmentUserProfileBinding(ElasticDragDismissFrameLayout root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    public static FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserProfileBinding bind(View root) {
        // missingId is advanced before each lookup, so at the throw it holds the id of the first
        // view that came back null; e.g. a found refresh layout and a missing list leave it at
        // recycler_view.
        int missingId = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                // Reached only when both views exist; the root is cast only here, after the
                // children are checked.
                return new FragmentUserProfileBinding((ElasticDragDismissFrameLayout) root, swipeRefreshLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
