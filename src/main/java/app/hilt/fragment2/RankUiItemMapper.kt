/*
 * Keeps the leaderboard feed as a StateFlow of FeedItem and rebuilds it from leaderboard data.
 * consume refreshes the header, drops every item that RankUiItemFilter matches, then lays out the
 * winner, the second-and-third cell and the remaining ranks. consumeMore appends a further page
 * onto whatever the flow already holds and never touches the header or the top three. Both methods
 * build a new list on the injected coroutineContext and then publish it whole, so collectors only
 * ever see complete lists.
 */
package app.hilt.fragment2

import app.stadium.details.FeedItem
import challenge.ChallengeLeaderboardRecord
import challenge.ChallengeUserRank
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import lists.replace
import kotlin.coroutines.CoroutineContext

class RankUiItemMapper(private val coroutineContext: CoroutineContext) : RankView.UiItemMapper {

    private val _rankItems = MutableStateFlow(emptyList<FeedItem>())
    override val rankItems: MutableStateFlow<List<FeedItem>> get() = _rankItems

    /**
     * Each rank adds two entries, a RankingUserRank followed by a Spacer; for example, 3 ranks
     * append 6 items after the current list. An empty page republishes the same content.
     */
    override suspend fun consumeMore(items: List<ChallengeUserRank>) = withContext(coroutineContext) {
        val newItems = (_rankItems.value.toMutableList()).apply {
            items.forEach { itemList ->
                add(FeedItem.RankingUserRank(itemList))
                add(FeedItem.Spacer)
            }
        }

        _rankItems.value = newItems
    }

    override suspend fun consume(
        rankingData: ChallengeLeaderboardRecord?, rankings: List<ChallengeUserRank>?,
        hasMore: Boolean,
        rankPosition: Int,
    ) {
        // The list is built on coroutineContext and then assigned to the flow from the caller's
        // context.
        _rankItems.value = withContext(coroutineContext) {
            val newItems = (_rankItems.value.toMutableList()).apply {
                // Without ranking data the header is still created, with rank -1, as long as
                // rankPosition is not -1.
                if (rankingData != null) {
                    insertUserRank(rankPosition, rankingData.rank, this)
                } else {
                    insertUserRank(rankPosition, -1, this)
                }

                // Drop the previously added ranking items before adding the new ones
                removeAll(RankUiItemFilter.FILTER)

                // With null rankings, only the items the filter does not match, such as the header
                // and placeholder, remain.
                if (rankings != null) {
                    // The footer is added only for an empty page while more data exists; the
                    // winner and second-and-third entries are still added after it, with empty
                    // lists.
                    if (hasMore && rankings.isEmpty()) {
                        // No ranking items, add footer
                        add(FeedItem.Footer)
                    }

                    // takeWhile stops at the first rank outside 1..3, so only a leading run
                    // counts. Ranks [1,2,3,4] give a top three of [1,2,3], while [4,1] gives none
                    // and both go to the general list. Ties such as two rank-1 entries all land in
                    // the winner entry.
                    val top3Rankings = rankings.takeWhile {
                        it.rank == 1 || it.rank == 2 || it.rank == 3
                    }

                    add(
                        FeedItem.RankingWinner(top3Rankings.filter { it.rank == 1 })
                    )

                    add(
                        FeedItem.RankingSecondAndThird(top3Rankings.filter { it.rank == 2 || it.rank == 3 })
                    )

                    // Entries are removed by equals, so any entry equal to one in the top three is
                    // dropped as well.
                    val remainingRankings = rankings.toMutableList().apply { removeAll(top3Rankings) }

                    remainingRankings.forEach {
                        add(FeedItem.RankingUserRank(it))
                        add(FeedItem.Spacer)
                    }
                }
            }

            newItems
        }
    }

    companion object {
        private fun insertUserRank(
            rankPosition: Int, userRank: Int, list: MutableList<FeedItem>,
        ) {
            // A rankPosition of -1 means there is no user position to show, and the list is left
            // unchanged.
            if (rankPosition == -1) {
                return
            }

            // A header is added at the front, followed by a placeholder, unless the list already
            // starts with a header.
            if (list.isEmpty() || list.first() !is FeedItem.RankingHeader) {
                list.add(0, FeedItem.RankingHeader(userRank, rankPosition))
                list.add(1, FeedItem.Placeholder)
            } else {
                // The first RankingHeader is replaced with one carrying the new rank and position,
                // and the placeholder after it stays as it is.
                list.find { it is FeedItem.RankingHeader }
                    .let { it as? FeedItem.RankingHeader }
                    ?.let {
                        list.replace(
                            it,
                            FeedItem.RankingHeader(userRank, rankPosition)
                        )
                    }
            }
        }
    }
}
