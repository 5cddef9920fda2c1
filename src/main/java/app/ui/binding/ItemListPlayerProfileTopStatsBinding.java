/*
 * Holds the player profile's top-stats block: a label, the no-stats cell, six stat cells and the
 * rank and total texts. The constructor finds each view under the root through
 * ProfileRowViews.find and wraps the six stat cells with PlayerProfileStatCellBinding.bind, so
 * each cell's inner views are resolved there once. Both inflate and bind reach that constructor
 * with the layout's root.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import layouts.RankDividerBinding;

/**
 * Binding of item_list_player_profile_top_stats: the player's top stats with their ranks, or the
 * no-stats cell.
 */
public final class ItemListPlayerProfileTopStatsBinding {
    public final ConstraintLayout root;
    public final RankDividerBinding cellLabel;
    /**
     * Reuses the Cell holder from the next-match binding, which keeps only the root view.
     */
    public final ItemListPlayerProfileNextMatchBinding.Cell cellNoStats;
    public final PlayerProfileStatCellBinding cellPlayedMatches;
    public final PlayerProfileStatCellBinding cellStartingEleven;
    public final PlayerProfileStatCellBinding cellSubbedOn;
    public final PlayerProfileStatCellBinding cellMinutesPerMatch;
    public final PlayerProfileStatCellBinding cellMvpRound;
    public final PlayerProfileStatCellBinding cellMvpMatch;
    public final TextView textRank;
    public final TextView textTotal;

    private ItemListPlayerProfileTopStatsBinding(View root) {
        this.root = (ConstraintLayout) root;
        // The root cast comes first, so a root of the wrong type fails before any lookup.
        // RankDividerBinding gets 0 as its first argument, as in the bio and next-match bindings.
        this.cellLabel = new RankDividerBinding(0, find(root, R.id.cell_label));
        this.cellNoStats = new ItemListPlayerProfileNextMatchBinding.Cell(find(root, R.id.cell_no_stats));
        this.cellPlayedMatches = PlayerProfileStatCellBinding.bind(find(root, R.id.cell_played_matches));
        this.cellStartingEleven = PlayerProfileStatCellBinding.bind(find(root, R.id.cell_starting_eleven));
        this.cellSubbedOn = PlayerProfileStatCellBinding.bind(find(root, R.id.cell_subbed_on));
        this.cellMinutesPerMatch = PlayerProfileStatCellBinding.bind(find(root, R.id.cell_minutes_per_match));
        this.cellMvpRound = PlayerProfileStatCellBinding.bind(find(root, R.id.cell_mvp_round));
        this.cellMvpMatch = PlayerProfileStatCellBinding.bind(find(root, R.id.cell_mvp_match));
        // textRank and textTotal are found directly under the root, not inside any stat cell.
        this.textRank = find(root, R.id.text_rank);
        this.textTotal = find(root, R.id.text_total);
    }

    public static ItemListPlayerProfileTopStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the return is the layout root itself. A true attachToParent with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_list_player_profile_top_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListPlayerProfileTopStatsBinding bind(View view) {
        return new ItemListPlayerProfileTopStatsBinding(view);
    }
}
