/*
 * Composes a divider in the theme's Mist colour inside a lazy list item. The constructor keeps a
 * section's paging items, category and period filters, click callback and page index alongside it.
 */
package ranking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.theme.ThemeColors
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import leaderboard.LeaderboardUser

/**
 * Separates the top three users from the rest of the leaderboard.
 */
internal class RankingSectionContent(
    private val pagingItems: LazyPagingItems<LeaderboardUser>,
    private val categoryFilter: RankingViewModel.Tab,
    private val periodFilter: RankingViewModel.Selection,
    private val onUserClick: (Long) -> Unit,
    private val pageIndex: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Divider(color = ThemeColors.Mist)
    }
}
