/*
 * A predicate matching the feed item kinds the ranking mapper rebuilds: winner, second-and-third,
 * user rank, spacer and footer. Headers and placeholders are not matched.
 */
package app.hilt.fragment2

import app.stadium.details.FeedItem

class RankUiItemFilter : (FeedItem) -> Boolean {

    override fun invoke(it: FeedItem): Boolean {
        return it is FeedItem.RankingWinner ||
            it is FeedItem.RankingSecondAndThird ||
            it is FeedItem.RankingUserRank ||
            it is FeedItem.Spacer ||
            it is FeedItem.Footer
    }

    companion object {
        /**
         * A single shared instance, since the predicate holds no state; the mapper passes it to
         * removeAll.
         */
        val FILTER = RankUiItemFilter()
    }
}
