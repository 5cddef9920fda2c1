/*
 * Fills the ranking lazy list: a header item, then a main item and a section item depending on how
 * many paged users exist, then one row per paged user. Each row is drawn by RankingItemsContent,
 * which draws nothing for indexes 0 to 2.
 */
package ranking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import leaderboard.LeaderboardUser

internal class RankingLazyColumnContent(
    private val pagingItems: LazyPagingItems<LeaderboardUser>,
    private val categoryFilter: RankingViewModel.Tab,
    private val periodFilter: RankingViewModel.Selection,
    private val viewModel: RankingViewModel,
    private val onUserClick: (Long) -> Unit,
    private val pageIndex: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The header is added every time, even when no users are loaded.
        lazyListScope.item(
            key = null,
            contentType = null,
            content = {
                RankingHeaderContent(
                    categoryFilter = categoryFilter,
                    periodFilter = periodFilter,
                    viewModel = viewModel,
                ).invoke(this)
            },
        )

        // The main item appears once at least one user is loaded.
        if (pagingItems.itemCount != 0) {
            lazyListScope.item(
                key = null,
                contentType = null,
                content = {
                    RankingMainItem(
                        pagingItems = pagingItems,
                        categoryFilter = categoryFilter,
                        periodFilter = periodFilter,
                        onUserClick = onUserClick,
                        pageIndex = pageIndex,
                    ).invoke(this)
                },
            )
        }

        // The section item needs at least three users. For example, with two loaded users only the
        // header and the main item come before the rows.
        if (pagingItems.itemCount >= 3) {
            lazyListScope.item(
                key = null,
                contentType = null,
                content = {
                    RankingSectionContent(
                        pagingItems = pagingItems,
                        categoryFilter = categoryFilter,
                        periodFilter = periodFilter,
                        onUserClick = onUserClick,
                        pageIndex = pageIndex,
                    ).invoke(this)
                },
            )
        }

        val userKeyProvider = UserKeySelector
        // Keys use peek, which reads an already loaded entry without asking the pager for more. A
        // loaded user is keyed by its id through UserKeySelector, and an unloaded position falls
        // back to its index. The row content indexes pagingItems directly, which can trigger
        // loading of further pages as rows are composed.
        lazyListScope.items(
            count = pagingItems.itemCount,
            key = { index: Int -> pagingItems.peek(index)?.let { userKeyProvider(index, it) } ?: index },
            itemContent = { index: Int ->
                RankingItemsContent(
                    categoryFilter = categoryFilter,
                    periodFilter = periodFilter,
                    viewModel = viewModel,
                    onUserClick = onUserClick,
                )(this, index, pagingItems[index])
            },
        )
    }
}
