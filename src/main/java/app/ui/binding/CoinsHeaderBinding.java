/*
 * One class holds the views of three different layouts, with one constructor per layout. Each
 * constructor sets variant and nulls the fields that belong to the other variants. Only the live
 * score tab is built here: inflate looks up its four views in order and wraps the empty state cell
 * in its own binding. The other two forms are filled by callers that have already found their
 * views. Callers must check variant, or know which layout they hold, before reading a field, since
 * a field of another variant is null.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rensafen.tfc.R;

/**
 * Holds the views of three layouts. Variant 0 is the coins tab header row (coins and total XP),
 * variant 1 an empty line-up card, variant 2 the live score tab (progress, gap, list and empty
 * state). Fields of the other variants are null.
 */
public final class CoinsHeaderBinding {
    // Which layout this binding was created for.
    public final int variant;

    /**
     * Shared root for all variants. getRoot returns it typed as ViewGroup, so cast it when a
     * variant's concrete layout type is needed.
     */
    private final ViewGroup rootView;

    /**
     * Variant 0 fields, together with textCoinsValue, textTotalXp and textXpValue; null in the
     * other variants.
     */
    public final TextView textCoins;

    public final TextView textCoinsValue;

    public final TextView textTotalXp;

    public final TextView textXpValue;

    /**
     * Variant 1 fields: the image plus the name, position and score texts. They are null
     * otherwise.
     */
    public final ImageView imgPlayer;

    public final TextView imgPlayerName;

    public final TextView imgPlayerPosition;

    public final TextView imgPlayerScore;

    /**
     * Variant 2 fields, set only by the third constructor, which inflate uses.
     */
    public final ProgressBar progressBar;

    public final View viewGap;

    public final RecyclerView recyclerView;

    public final LiveScoreEmptyStateBinding cellEmptyState;

    public CoinsHeaderBinding(ConstraintLayout rootView, TextView textCoins, TextView textCoinsValue, TextView textTotalXp, TextView textXpValue) {
        this.variant = 0;
        this.rootView = rootView;
        this.textCoins = textCoins;
        this.textCoinsValue = textCoinsValue;
        this.textTotalXp = textTotalXp;
        this.textXpValue = textXpValue;
        this.imgPlayer = null;
        this.imgPlayerName = null;
        this.imgPlayerPosition = null;
        this.imgPlayerScore = null;
        this.progressBar = null;
        this.viewGap = null;
        this.recyclerView = null;
        this.cellEmptyState = null;
    }

    /**
     * Takes a card view root, which is why the root field is a ViewGroup rather than a
     * ConstraintLayout.
     */
    public CoinsHeaderBinding(MaterialCardView rootView, ImageView imgPlayer, TextView imgPlayerName, TextView imgPlayerPosition, TextView imgPlayerScore) {
        this.variant = 1;
        this.rootView = rootView;
        this.imgPlayer = imgPlayer;
        this.imgPlayerName = imgPlayerName;
        this.imgPlayerPosition = imgPlayerPosition;
        this.imgPlayerScore = imgPlayerScore;
        this.textCoins = null;
        this.textCoinsValue = null;
        this.textTotalXp = null;
        this.textXpValue = null;
        this.progressBar = null;
        this.viewGap = null;
        this.recyclerView = null;
        this.cellEmptyState = null;
    }

    public CoinsHeaderBinding(ConstraintLayout rootView, ProgressBar progressBar, View viewGap, RecyclerView recyclerView, LiveScoreEmptyStateBinding cellEmptyState) {
        this.variant = 2;
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.viewGap = viewGap;
        this.recyclerView = recyclerView;
        this.cellEmptyState = cellEmptyState;
        this.textCoins = null;
        this.textCoinsValue = null;
        this.textTotalXp = null;
        this.textXpValue = null;
        this.imgPlayer = null;
        this.imgPlayerName = null;
        this.imgPlayerPosition = null;
        this.imgPlayerScore = null;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * Inflates the live score tab (variant 2).
     */
    public static CoinsHeaderBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root carries no parent layout params and is not
        // attached.
        View root = inflater.inflate(R.layout.fragment_stadium_detail_live_score, null, false);
        ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
        if (progressBar == null) {
            // missing always throws. Returning its declared result lets each check end the method
            // in one statement.
            return missing(root, R.id.progress_bar);
        }
        View viewGap = ViewBindings.findChildViewById(root, R.id.view_gap);
        if (viewGap == null) {
            return missing(root, R.id.view_gap);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            return missing(root, R.id.recycler_view);
        }
        // Looked up as a plain View, then handed to LiveScoreEmptyStateBinding.bind to build the
        // nested binding.
        View cellEmptyState = ViewBindings.findChildViewById(root, R.id.cell_empty_state);
        if (cellEmptyState == null) {
            return missing(root, R.id.cell_empty_state);
        }
        // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return new CoinsHeaderBinding((ConstraintLayout) root, progressBar, viewGap, recyclerView, LiveScoreEmptyStateBinding.bind(cellEmptyState));
    }

    /**
     * Declared to return a binding only so that callers can write return missing(...). The body
     * always throws, naming the id by its resource name.
     */
    private static CoinsHeaderBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
