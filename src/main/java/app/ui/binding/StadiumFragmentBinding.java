/*
 * Inflates the stadium screen and collects its twelve children, three of which are wrapped by
 * nested cell bindings. Every lookup goes through find, which throws at the first absent id in the
 * order bind lists them. So a layout missing both text_title and progress_bar reports text_title.
 * The constructor is private, so instances come only from bind, to which inflate passes the new
 * view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the stadium screen: title, match score cells, stats row, event and player lists, the queue of avatars and the wall content container.
 */
public final class StadiumFragmentBinding {
    public final ElasticDragDismissFrameLayout root;
    /**
     * Kept as a plain View; bind only checks that it is present.
     */
    public final View layoutTitle;
    public final TextView textTitle;
    public final Group groupHeader;
    public final View bgEventIndicator;
    public final FrameLayout frameMatchScore;
    public final CellStadiumMatchScoreBinding cellStadiumMatchScore;
    /**
     * A second match score cell, bound from cell_stadium_match_score_1 with the same binding type
     * as the first.
     */
    public final CellStadiumMatchScoreBinding cellStadiumMatchScore1;
    public final CellStadiumStatsBinding cellStadiumStats;
    public final RecyclerView recyclerViewEvents;
    public final RecyclerView recyclerViewPlayers;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private StadiumFragmentBinding(ElasticDragDismissFrameLayout root, View layoutTitle, TextView textTitle, Group groupHeader, View bgEventIndicator, FrameLayout frameMatchScore, CellStadiumMatchScoreBinding cellStadiumMatchScore, CellStadiumMatchScoreBinding cellStadiumMatchScore1, CellStadiumStatsBinding cellStadiumStats, RecyclerView recyclerViewEvents, RecyclerView recyclerViewPlayers, RecyclerView recyclerView, ProgressBar progressBar) {
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.textTitle = textTitle;
        this.groupHeader = groupHeader;
        this.bgEventIndicator = bgEventIndicator;
        this.frameMatchScore = frameMatchScore;
        this.cellStadiumMatchScore = cellStadiumMatchScore;
        this.cellStadiumMatchScore1 = cellStadiumMatchScore1;
        this.cellStadiumStats = cellStadiumStats;
        this.recyclerViewEvents = recyclerViewEvents;
        this.recyclerViewPlayers = recyclerViewPlayers;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static StadiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StadiumFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the returned root is the stadium layout; adding it
        // afterwards gives the same tree while keeping bind's root cast valid.
        View root = inflater.inflate(R.layout.fragment_stadium, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StadiumFragmentBinding bind(@NonNull View rootView) {
        View layoutTitle = find(rootView, R.id.layout_title);
        TextView textTitle = find(rootView, R.id.text_title);
        Group groupHeader = find(rootView, R.id.group_header);
        View bgEventIndicator = find(rootView, R.id.bg_event_indicator);
        FrameLayout frameMatchScore = find(rootView, R.id.frame_match_score);
        // The nested cell root is found first, so a missing cell fails here with its own id before
        // its bind runs; what that bind does with missing children depends on
        // CellStadiumMatchScoreBinding.
        CellStadiumMatchScoreBinding cellStadiumMatchScore = CellStadiumMatchScoreBinding.bind(find(rootView, R.id.cell_stadium_match_score));
        CellStadiumMatchScoreBinding cellStadiumMatchScore1 = CellStadiumMatchScoreBinding.bind(find(rootView, R.id.cell_stadium_match_score_1));
        CellStadiumStatsBinding cellStadiumStats = CellStadiumStatsBinding.bind(find(rootView, R.id.cell_stadium_stats));
        RecyclerView recyclerViewEvents = find(rootView, R.id.recycler_view_events);
        RecyclerView recyclerViewPlayers = find(rootView, R.id.recycler_view_players);
        RecyclerView recyclerView = find(rootView, R.id.recycler_view);
        ProgressBar progressBar = find(rootView, R.id.progress_bar);
        // The root cast requires the layout's root to be an ElasticDragDismissFrameLayout.
        return new StadiumFragmentBinding((ElasticDragDismissFrameLayout) rootView, layoutTitle, textTitle, groupHeader, bgEventIndicator, frameMatchScore, cellStadiumMatchScore, cellStadiumMatchScore1, cellStadiumStats, recyclerViewEvents, recyclerViewPlayers, recyclerView, progressBar);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // T is inferred from the assignment at the call site. Because generics are erased, a view
        // of the wrong type shows up as ClassCastException at that assignment, not here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
