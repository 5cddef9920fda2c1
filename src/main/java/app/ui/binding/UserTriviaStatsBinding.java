/*
 * Collects five already built cell bindings under the block's root, one per stat, each of its own
 * cell binding type. The constructor only assigns, so every nested binding must exist before this
 * object is made. The correct-answers row reuses TeamXpCellBinding, the single-value cell.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the trivia stats block of the stadium user screen: xp, coins, correct and incorrect
 * answers and the answer quote.
 */
public final class UserTriviaStatsBinding {
    public final ConstraintLayout root;
    public final XpCellBinding xpTitle;
    public final ValueCellBinding coinsRow;
    public final TeamXpCellBinding correctRow;
    public final IncorrectCellBinding incorrectRow;
    public final RateCellBinding quoteRow;

    public UserTriviaStatsBinding(ConstraintLayout root, XpCellBinding xpTitle, ValueCellBinding coinsRow, TeamXpCellBinding correctRow, IncorrectCellBinding incorrectRow, RateCellBinding quoteRow) {
        this.root = root;
        this.xpTitle = xpTitle;
        this.coinsRow = coinsRow;
        this.correctRow = correctRow;
        this.incorrectRow = incorrectRow;
        this.quoteRow = quoteRow;
    }
}
