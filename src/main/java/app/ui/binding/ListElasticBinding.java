/*
 * Holds a container, a gap view, two Object slots and a refreshContent view for three layouts.
 * They are the light elastic list fragment built by inflate, a card with an image and two texts,
 * and a formation view with an image and two texts. Each constructor maps its layout's views onto
 * the same five fields, so what firstData or gap holds depends on which constructor ran, and no
 * field records which.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;
import com.rensafen.tfc.components.customView.FormationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListElasticBinding {
    public final ViewGroup container;

    public final View gap;

    public final Object firstData;

    public final Object secondData;

    public final View refreshContent;

    /**
     * inflate passes the root as container, the progress bar as gap, the recycler view as
     * firstData, the swipe refresh layout as secondData and the gap view as refreshContent.
     */
    public ListElasticBinding(ViewGroup viewGroup, View view, Object obj, Object obj2, View view2, int i) {
        this.container = viewGroup;
        this.gap = view;
        this.firstData = obj;
        this.secondData = obj2;
        this.refreshContent = view2;
    }

    public static ListElasticBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout attributes from the XML are not resolved
        // against a container.
        View rootView = inflater.inflate(R.layout.fragment_list_elastic_light, null, false);
        // viewId names the lookup in progress, so the exception identifies the first missing
        // child.
        int viewId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar != null) {
            viewId = R.id.recycler_view;
            RecyclerView view = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (view != null) {
                viewId = R.id.swipe_refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
                if (refreshLayout != null) {
                    viewId = R.id.view_gap;
                    View gapView = ViewBindings.findChildViewById(rootView, R.id.view_gap);
                    if (gapView != null) {
                        // The root must be an ElasticDragDismissFrameLayout, or the cast throws
                        // ClassCastException.
                        return new ListElasticBinding((ElasticDragDismissFrameLayout) rootView, progressBar, view, refreshLayout, gapView, 2);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Card layout: the MaterialCardView goes to gap, the image to firstData, the first text to
     * refreshContent and the second text to secondData.
     */
    public ListElasticBinding(ImageView imageView, TextView textView, TextView textView2, ConstraintLayout root, MaterialCardView materialCardView) {
        this.gap = materialCardView;
        this.container = root;
        this.firstData = imageView;
        this.refreshContent = textView;
        this.secondData = textView2;
    }

    /**
     * Same mapping as the card constructor, with a FormationView in gap.
     */
    public ListElasticBinding(ConstraintLayout rootView, FormationView layoutView, ImageView imageView, TextView textView, TextView textView2) {
        this.container = rootView;
        this.gap = layoutView;
        this.firstData = imageView;
        this.refreshContent = textView;
        this.secondData = textView2;
    }
}
