/*
 * Builds or wraps the player profile layout and exposes its root, gap view, list and progress bar.
 * inflate builds the layout and then runs bind, or a caller can run bind on an existing view tree.
 * bind checks the three children in a fixed order and throws at the first one that is absent, so
 * any binding it returns has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of fragment_player_profile_full: a player's profile list.
 */
public final class FragmentPlayerProfileFullBinding {
    public final ElasticDragDismissFrameLayout root;
    public final View viewGap;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public FragmentPlayerProfileFullBinding(ElasticDragDismissFrameLayout root, View viewGap, RecyclerView recyclerView, ProgressBar progressBar) {
        this.root = root;
        this.viewGap = viewGap;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    public static FragmentPlayerProfileFullBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_player_profile_full, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlayerProfileFullBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPlayerProfileFullBinding bind(View root) {
        // missingId is moved forward before each lookup, so when the nesting falls through it
        // names the first child not found. For example, if view_gap and recycler_view exist but
        // progressBar does not, the message names progressBar.
        int missingId = R.id.view_gap;
        View viewGap = ViewBindings.findChildViewById(root, R.id.view_gap);
        if (viewGap != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
                if (progressBar != null) {
                    // The root is cast, so bind throws ClassCastException instead when it is given
                    // a view of another type.
                    return new FragmentPlayerProfileFullBinding((ElasticDragDismissFrameLayout) root, viewGap, recyclerView, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
