/*
 * Binds an already inflated upgrade room view tree to typed fields. There is no inflate here, so
 * the caller supplies the root. bind finds the refresh container and the list directly, and the
 * help row and empty state as nested bindings, all through find, which throws on the first absent
 * id. The root keeps the plain View type and is stored without a cast, so any root view type is
 * accepted.
 */
package app.ui.binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the upgrade room screen: the pull-to-refresh list, the help row and the empty state.
 */
public final class FragmentUpgradeRoomBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final UpgradeRoomHelpBinding helpContainer;
    public final UpgradeRoomEmptyBinding cellEmpty;

    private FragmentUpgradeRoomBinding(View root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, UpgradeRoomHelpBinding helpContainer, UpgradeRoomEmptyBinding cellEmpty) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.helpContainer = helpContainer;
        this.cellEmpty = cellEmpty;
    }

    public View getRoot() {
        return root;
    }

    /**
     * The order of lookups decides which id the exception names when several are missing.
     */
    public static FragmentUpgradeRoomBinding bind(View rootView) {
        SwipeRefreshLayout swipeRefreshLayout = find(rootView, R.id.swipe_refresh_layout);
        RecyclerView recyclerView = find(rootView, R.id.recycler_view);
        UpgradeRoomHelpBinding helpContainer = UpgradeRoomHelpBinding.bind(find(rootView, R.id.help_container));
        UpgradeRoomEmptyBinding cellEmpty = UpgradeRoomEmptyBinding.bind(find(rootView, R.id.cell_empty));
        return new FragmentUpgradeRoomBinding(rootView, swipeRefreshLayout, recyclerView, helpContainer, cellEmpty);
    }

    /** Throws for the first missing view, naming its resource id. */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
