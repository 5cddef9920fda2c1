/*
 * Adds a match action to a copy of the feed: player actions become a PlayerEvent and other actions
 * a MatchEvent. If an equal item is already in the list, the copy comes back unchanged and skips
 * withFooter. Otherwise the event goes before the first existing event, the processing indicator
 * count rises by one and the first Banner is removed.
 */
package app.stadium.details

import lists.replace
import app.match.MatchAction
import app.stadium.details.FeedItem.Banner
import app.stadium.details.FeedItem.DataProcessingIndicator
import app.stadium.details.FeedItem.MatchEvent
import app.stadium.details.FeedItem.PlayerEvent
import app.extensions.isPlayerAction
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseStadiumDetailsUiMapper.processStickyBarUiItems(stickyBar: MatchAction): List<FeedItem> =
    coroutineScope {
        val mutableList = uiItems.value.toMutableList()
        val feedItem = if (stickyBar.isPlayerAction) {
            PlayerEvent(matchAction = stickyBar, isPlayerProfile = includeAll)
        } else {
            MatchEvent(matchAction = stickyBar)
        }

        if (mutableList.contains(feedItem)) {
            return@coroutineScope mutableList
        }

        // New events go in front of the existing ones, or at the end when there are none
        val position = run {
            // Example: for [Header, Indicator(2), MatchEvent] the new event goes in at index 2,
            // pushing the old one back, and the indicator becomes 3.
            val firstEvent = mutableList.firstOrNull { it is PlayerEvent || it is MatchEvent }
            if (firstEvent != null) {
                mutableList.indexOf(firstEvent)
            } else {
                mutableList.size
            }
        }

        mutableList.add(position, feedItem)
        val processingIndicator =
            mutableList.firstOrNull { it is DataProcessingIndicator } as? DataProcessingIndicator

        if (processingIndicator != null) {
            val newIndicator = DataProcessingIndicator(processingIndicator.count + 1)

            mutableList.replace(processingIndicator, newIndicator)
        }
        (mutableList.firstOrNull { it is Banner } as? Banner)?.let(mutableList::remove)
        withFooter(mutableList)
    }
