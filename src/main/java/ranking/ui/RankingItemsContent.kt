/*
 * Draws one leaderboard list row, a user item followed by a divider. It draws them only for a
 * non-null user that has a rank and sits at index 3 or later.
 */
package ranking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import leaderboard.LeaderboardUser

internal class RankingItemsContent(
    private val categoryFilter: RankingViewModel.Tab,
    private val periodFilter: RankingViewModel.Selection,
    private val viewModel: RankingViewModel,
    private val onUserClick: (Long) -> Unit,
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
        user: LeaderboardUser?,
    ) {
        // Indexes 0 to 2 draw nothing here, and a null user or a null rank also leaves the row
        // empty.
        if (user != null &&
            user.rank != null &&
            index > 2) {
            // The click handler reports the click to the view model first and then calls
            // onUserClick.
            LeaderboardUserItem(
                user = user,
                tabFilter = categoryFilter,
                periodFilter = periodFilter,
                onUserClick = UserClickHandler(viewModel, onUserClick),
            )
            Divider(
                color = ThemeColors.Mist,
            )
        }
    }
}
