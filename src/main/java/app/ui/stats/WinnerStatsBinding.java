/*
 * Groups the views of the winner stats block so callers fill coins, win rate, xp and score through
 * one object. Every field is final and set only by the constructor, from views the caller has
 * already found; the three cells are nested bindings.
 */
package app.ui.stats;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.ValueCellBinding;
import app.ui.binding.RateCellBinding;
import app.ui.binding.XpCellBinding;

/**
 * Binding of the winner stats block of the stadium user summary: coins, win rate, xp and total score.
 */
public final class WinnerStatsBinding {
    public final ConstraintLayout root;
    public final ValueCellBinding cellCoins;
    public final RateCellBinding cellWinrate;
    public final XpCellBinding cellXp;
    public final TextView textWinnerScore;

    public WinnerStatsBinding(ConstraintLayout root, ValueCellBinding cellCoins, RateCellBinding cellWinrate, XpCellBinding cellXp, TextView textWinnerScore) {
        this.root = root;
        this.cellCoins = cellCoins;
        this.cellWinrate = cellWinrate;
        this.cellXp = cellXp;
        this.textWinnerScore = textWinnerScore;
    }
}
