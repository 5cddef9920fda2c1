/*
 * Resolves every child of the main events row once, in the constructor, so later code reads fields
 * instead of searching the view tree. Each of the thirteen stat cells is bound through the cell
 * helper into a PlayerProfileEventCellBinding, and the label and no-stats cells are wrapped in
 * their own holder types. All lookups go through ProfileRowViews.find, so the layout must contain
 * every one of these ids. If any is absent, the whole bind throws, naming it.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import layouts.RankDividerBinding;

/**
 * Binding of item_list_player_profile_main_events: the player's main events, one cell per stat of
 * the player's position, or the no-stats cell.
 */
public final class PlayerStatsBinding {
    public final ConstraintLayout root;
    public final RankDividerBinding cellLabel;
    public final ItemListPlayerProfileNextMatchBinding.Cell cellNoStats;
    public final View statsPlaceholder;
    public final View positionPlaceholder;
    public final PlayerProfileEventCellBinding cellCatches;
    public final PlayerProfileEventCellBinding cellSaves;
    public final PlayerProfileEventCellBinding cellCleanSheets;
    public final PlayerProfileEventCellBinding cellGoalsConceded;
    public final PlayerProfileEventCellBinding cellBlockedShots;
    public final PlayerProfileEventCellBinding cellSuccessfulTackles;
    public final PlayerProfileEventCellBinding cellGoals;
    public final PlayerProfileEventCellBinding cellGoalAssist;
    public final PlayerProfileEventCellBinding cellShotsOnTarget;
    public final PlayerProfileEventCellBinding cellTouches;
    public final PlayerProfileEventCellBinding cellPassingPercentage;
    public final PlayerProfileEventCellBinding cellSuccessfulPasses;
    public final PlayerProfileEventCellBinding cellDuelsWon;

    private PlayerStatsBinding(View root) {
        // The cast runs before any lookup, so the row's root must be a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        // The label holder is built with a fixed first argument of 0 and the view found under
        // cell_label.
        this.cellLabel = new RankDividerBinding(0, find(root, R.id.cell_label));
        this.cellNoStats = new ItemListPlayerProfileNextMatchBinding.Cell(find(root, R.id.cell_no_stats));
        this.statsPlaceholder = find(root, R.id.stats_placeholder);
        this.positionPlaceholder = find(root, R.id.position_placeholder);
        // All thirteen cells are bound whatever the player's position; nothing in this class shows
        // or hides any of them.
        this.cellCatches = cell(root, R.id.cell_catches);
        this.cellSaves = cell(root, R.id.cell_saves);
        this.cellCleanSheets = cell(root, R.id.cell_clean_sheets);
        this.cellGoalsConceded = cell(root, R.id.cell_goals_conceded);
        this.cellBlockedShots = cell(root, R.id.cell_blocked_shots);
        this.cellSuccessfulTackles = cell(root, R.id.cell_successful_tackles);
        this.cellGoals = cell(root, R.id.cell_goals);
        this.cellGoalAssist = cell(root, R.id.cell_goal_assist);
        this.cellShotsOnTarget = cell(root, R.id.cell_shots_on_target);
        this.cellTouches = cell(root, R.id.cell_touches);
        this.cellPassingPercentage = cell(root, R.id.cell_passing_percentage);
        this.cellSuccessfulPasses = cell(root, R.id.cell_successful_passes);
        this.cellDuelsWon = cell(root, R.id.cell_duels_won);
    }

    /**
     * First finds the cell's own root by id, then binds its four text views inside it. A missing
     * cell is reported by the cell's id, and a missing inner view by the inner view's id.
     */
    private static PlayerProfileEventCellBinding cell(View root, int id) {
        return PlayerProfileEventCellBinding.bind(find(root, id));
    }

    /**
     * Adds nothing beyond the constructor; it provides the bind(View) entry point used by the
     * other bindings here.
     */
    public static PlayerStatsBinding bind(View view) {
        return new PlayerStatsBinding(view);
    }
}
