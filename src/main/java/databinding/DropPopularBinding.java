/*
 * Binds an already inflated drop details sheet; it offers no inflate, so callers supply the view.
 * bind walks the ids in a fixed order and descends into layout_bottom for the button and spinner,
 * which it groups into a nested BottomBar. It throws naming the first id it cannot find.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the drop details sheet (fragment_drop_details): the list, the gap above it, the
 * progress bar and the bottom bar with the buy button and the quantity spinner.
 */
public final class DropPopularBinding {
    public final ElasticDragDismissFrameLayout root;
    public final ProgressBar progressBar;
    public final View viewGap;
    public final RecyclerView recyclerView;
    /**
     * Holds the bar's container together with its two controls, so they travel as one value.
     */
    public final BottomBar layoutBottom;

    private DropPopularBinding(ElasticDragDismissFrameLayout root, ProgressBar progressBar, View viewGap, RecyclerView recyclerView, BottomBar layoutBottom) {
        this.root = root;
        this.progressBar = progressBar;
        this.viewGap = viewGap;
        this.recyclerView = recyclerView;
        this.layoutBottom = layoutBottom;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    /** The bottom bar: its buy button and the quantity spinner. */
    public static final class BottomBar {
        public final ViewGroup root;
        public final Button button;
        public final Spinner spinner;

        /**
         * Package-private, so code outside this package cannot build a BottomBar.
         */
        BottomBar(ViewGroup root, Button button, Spinner spinner) {
            this.root = root;
            this.button = button;
            this.spinner = spinner;
        }
    }

    public static DropPopularBinding bind(View rootView) {
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.view_gap;
            View viewGap = ViewBindings.findChildViewById(rootView, id);
            if (viewGap != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.layout_bottom;
                    // layout_bottom must be a ViewGroup; it is stored and also serves as the
                    // search root for the next two lookups.
                    ViewGroup bottom = ViewBindings.findChildViewById(rootView, id);
                    if (bottom != null) {
                        id = R.id.button;
                        // Searched under bottom, not rootView, so only a button inside the bottom
                        // bar qualifies; the spinner lookup works the same way.
                        Button button = ViewBindings.findChildViewById(bottom, id);
                        if (button != null) {
                            id = R.id.spinner;
                            Spinner spinner = ViewBindings.findChildViewById(bottom, id);
                            if (spinner != null) {
                                // The root must be an ElasticDragDismissFrameLayout or this cast
                                // throws.
                                return new DropPopularBinding((ElasticDragDismissFrameLayout) rootView, progressBar, viewGap,
                                        recyclerView, new BottomBar(bottom, button, spinner));
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried: with progress_bar, view_gap and recycler_view found but
        // layout_bottom absent, the message names layout_bottom.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
