/*
 * Inflates or binds the coin shop layout and exposes its progress bar, pack list and gap view
 * beside the drag-dismiss root. bind checks each view right after its lookup and throws through
 * the missing helper, so the first absent id in lookup order is the one reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/** Views of the coin shop screen: the drag-dismiss root, the pack list, its progress bar and the top gap. */
public final class FragmentCoinShopBinding {
    public final ElasticDragDismissFrameLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View viewGap;

    public FragmentCoinShopBinding(ElasticDragDismissFrameLayout root, ProgressBar progressBar, RecyclerView recyclerView, View viewGap) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.viewGap = viewGap;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    public static FragmentCoinShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coin_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCoinShopBinding bind(View rootView) {
        // View.findViewById searches the root and its descendants and returns the first view
        // carrying the id, or null if none does.
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        if (progressBar == null) throw missing(rootView, R.id.progressBar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) throw missing(rootView, R.id.recycler_view);
        View viewGap = rootView.findViewById(R.id.view_gap);
        if (viewGap == null) throw missing(rootView, R.id.view_gap);
        // The root must be an ElasticDragDismissFrameLayout; any other root type throws
        // ClassCastException here.
        return new FragmentCoinShopBinding((ElasticDragDismissFrameLayout) rootView, progressBar, recyclerView, viewGap);
    }

    /**
     * Builds the exception rather than throwing it, so call sites write throw missing(...) and the
     * compiler sees that each branch ends.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
