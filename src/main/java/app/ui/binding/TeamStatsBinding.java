/*
 * Groups four already built cell bindings under one root, so the stadium user screen reaches each
 * cell from a single object. Construction only stores the references, so each nested binding must
 * be created first. The fields second to fifth keep the order of the constructor arguments.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the stadium user team stats block: players, coins, score and xp cells.
 */
public final class TeamStatsBinding {
    public final ConstraintLayout root;
    public final PlayersCellBinding second;
    public final TeamCoinsCellBinding third;
    public final TeamScoreCellBinding fourth;
    public final TeamXpCellBinding fifth;

    public TeamStatsBinding(ConstraintLayout root, PlayersCellBinding second, TeamCoinsCellBinding third, TeamScoreCellBinding fourth, TeamXpCellBinding fifth) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
