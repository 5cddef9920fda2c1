/*
 * Works as one lazy-list item that stacks up to three leaderboard rows in a column, all in the
 * default colors.
 */
package ranking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import leaderboard.LeaderboardUser

/**
 * The top of the leaderboard: the first three loaded users (indices 0 to 2), which the per-user
 * rows skip.
 */
internal class RankingMainItem(
    private val pagingItems: LazyPagingItems<LeaderboardUser>,
    private val categoryFilter: RankingViewModel.Tab,
    private val periodFilter: RankingViewModel.Selection,
    private val onUserClick: (Long) -> Unit,
    private val pageIndex: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column {
            // minOf keeps the loop within the loaded count; for example, two loaded users give
            // indices 0 and 1 only.
            for (index in 0 until minOf(3, pagingItems.itemCount)) {
                // peek reads an item without triggering a page load, and a null placeholder is
                // skipped, so fewer than three rows may show.
                pagingItems.peek(index)?.let {
                    LeaderboardUserItem(it, categoryFilter, periodFilter, onUserClick)
                }
            }
        }
    }
}
