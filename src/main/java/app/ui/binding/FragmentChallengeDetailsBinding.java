/*
 * Binds the challenge details screen. After an optional detached inflate, bind searches the root's
 * descendants for the header image, player, bottom bar, progress bar and content list, and the
 * nested Bottom binding resolves the bar's own two views. Lookups are nested so each must succeed
 * before the next is tried, and missingId always names the view being sought. The root must be an
 * ElasticDragDismissFrameLayout, and any absent view throws NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;
import com.rensafen.tfc.components.customView.ParallaxImageView;
import com.rensafen.tfc.components.customView.ParallaxPlayerView;

/**
 * Binding of fragment_challenge_details: the header media, the content list and the bottom bar.
 */
public final class FragmentChallengeDetailsBinding {
    public final ElasticDragDismissFrameLayout root;
    public final ParallaxImageView imageView;
    public final ParallaxPlayerView playerView;
    public final Bottom bottom;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerViewContent;

    public FragmentChallengeDetailsBinding(ElasticDragDismissFrameLayout root, ParallaxImageView imageView, ParallaxPlayerView playerView, Bottom bottom, ProgressBar progressBar, RecyclerView recyclerViewContent) {
        this.root = root;
        this.imageView = imageView;
        this.playerView = playerView;
        this.bottom = bottom;
        this.progressBar = progressBar;
        this.recyclerViewContent = recyclerViewContent;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    public static FragmentChallengeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. It must be non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_challenge_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChallengeDetailsBinding bind(View view) {
        // missingId is advanced before each lookup, so falling out of any level of the nested ifs
        // reports the view that was not found. For example, if image_view and player_view exist
        // but bottom does not, it holds R.id.bottom.
        int missingId = R.id.image_view;
        ParallaxImageView imageView = ViewBindings.findChildViewById(view, R.id.image_view);
        if (imageView != null) {
            missingId = R.id.player_view;
            ParallaxPlayerView playerView = ViewBindings.findChildViewById(view, R.id.player_view);
            if (playerView != null) {
                missingId = R.id.bottom;
                View bottomView = ViewBindings.findChildViewById(view, R.id.bottom);
                if (bottomView != null) {
                    // A view missing inside the bottom bar throws from Bottom.bind with that inner
                    // id, before progress_bar is even looked up.
                    Bottom bottom = Bottom.bind(bottomView);
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.recycler_view_content;
                        RecyclerView recyclerViewContent = ViewBindings.findChildViewById(view, R.id.recycler_view_content);
                        if (recyclerViewContent != null) {
                            // The cast assumes the layout's root is an
                            // ElasticDragDismissFrameLayout; any other root type fails here with
                            // ClassCastException.
                            return new FragmentChallengeDetailsBinding((ElasticDragDismissFrameLayout) view, imageView, playerView, bottom, progressBar, recyclerViewContent);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The bottom bar: the detail text and the main action button.
     */
    public static final class Bottom {
        public final View root;
        public final TextView textViewDetail;
        /**
         * Holds the view with id button_main, typed as a plain View so any view class is accepted
         * there.
         */
        public final View interpreter;

        public Bottom(View root, TextView textViewDetail, View interpreter) {
            this.root = root;
            this.textViewDetail = textViewDetail;
            this.interpreter = interpreter;
        }

        public static Bottom bind(View view) {
            // Uses the same first-missing reporting as the outer bind, but searches only the
            // bottom bar's descendants.
            int missingId = R.id.text_view_detail;
            TextView textViewDetail = ViewBindings.findChildViewById(view, R.id.text_view_detail);
            if (textViewDetail != null) {
                missingId = R.id.button_main;
                View interpreter = ViewBindings.findChildViewById(view, R.id.button_main);
                if (interpreter != null) {
                    return new Bottom(view, textViewDetail, interpreter);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
