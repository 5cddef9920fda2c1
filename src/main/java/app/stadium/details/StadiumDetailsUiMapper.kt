/*
 * Builds the feed list that StadiumDataSource exposes as a state flow. Match actions become player
 * or match event items, with duplicates skipped, and a banner is appended when showFooter is set
 * and no event item exists. Work runs on the given dispatcher, and each result replaces the flow's
 * value whole.
 */
package app.stadium.details

import app.challenge2.UserChallenge
import app.extensions.isPlayerAction
import app.match.MatchAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

abstract class BaseStadiumDetailsUiMapper(private val dispatcher: CoroutineDispatcher,
                                          internal var includeAll: Boolean) : StadiumDataSource {

  internal val uiItems = MutableStateFlow<List<FeedItem>>(emptyList())
  override val scope: MutableStateFlow<List<FeedItem>> = uiItems

  var showFooter: Boolean = false

  final override suspend fun saveMatches(matches: List<MatchAction>) {
    // Appends to a snapshot of the current list, so items already shown keep their order.
    val items = uiItems.value.toMutableList()
    withContext(dispatcher) {
      addMatchItems(matches, items)
      publishItems(items)
    }
  }

  override suspend fun saveMatch(match: MatchAction) {
    handleMatch(match)
  }

  override suspend fun updateEvent(userChallenge: UserChallenge) {
    handleTeamStats(userChallenge)
  }

  private suspend fun handleMatch(match: MatchAction) {
    // The result is stored as returned, without the banner step that publishItems applies.
    uiItems.value = withContext(dispatcher) { processStickyBarUiItems(match) }
  }

  private suspend fun handleTeamStats(userChallenge: UserChallenge) {
    uiItems.value = withContext(dispatcher) { processStadiumUiItems(userChallenge) }
  }

  fun addMatchItems(matchActions: List<MatchAction>, items: MutableList<FeedItem>) {
    for (matchAction in matchActions) {
      val feedItem = when {
        matchAction.isPlayerAction -> FeedItem.PlayerEvent(matchAction, includeAll)
        else -> FeedItem.MatchEvent(matchAction)
      }
      // Duplicates are found by FeedItem equality, so an action passed twice is listed once.
      if (!items.contains(feedItem)) items.add(feedItem)
    }
  }

  internal fun withFooter(items: List<FeedItem>): List<FeedItem> {
    if (!showFooter) return items

    val mutableList = items.toMutableList()
    // A list holding only other item types, or nothing, gets a single Banner at its end.
    if (mutableList.none {
          it is FeedItem.MatchEvent || it is FeedItem.PlayerEvent
        }) {
      mutableList.add(FeedItem.Banner)
    }
    return mutableList
  }

  fun publishItems(items: List<FeedItem>) {
    uiItems.value = withFooter(items)
  }
}
