/*
 * Turns a match list into feed items: a summary header, then the matches in input order, with a
 * date divider before each run that shares a date. Each call replaces the whole list in the state
 * flow that getUiItems exposes.
 */
package app.livescore

import app.match.Match
import app.platform.DateFormatter
import app.stadium.details.FeedItem
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.match.StatusMapper
import kotlin.coroutines.CoroutineContext

class LiveScoreUiItemMapper @Inject constructor(
    private val extendedDateFormatter: DateFormatter,
    @Named("coroutine")
    private val coroutineContext: CoroutineContext
) : LiveScoreView.UiItemMapper {

    private val state = MutableStateFlow<List<FeedItem>>(emptyList())

    override fun getUiItems(): StateFlow<List<FeedItem>> = state
    override suspend fun consume(matchDetails: List<Match>) {
        // The list is built on the injected context, and state is assigned only once building is
        // complete, so collectors never see a partial feed.
        state.value = withContext(coroutineContext) {
            val feedItems: ArrayList<FeedItem> = arrayListOf()
            var lastMatchDate: String? = null
            var matchCount = 0
            var finishedCount = 0
            var goalSum = 0
            matchDetails.forEach {
                // Example: one live match at 2-1 plus one match with null goals give counts 1 and
                // 2 and a goal sum of 3.
                if (StatusMapper.isLive(it) || StatusMapper.isFinished(it)) finishedCount++
                matchCount++
                goalSum += (it.goalsHome?.toInt() ?: 0) + (it.goalsAway?.toInt() ?: 0)
                val newDate = it.matchDate
                // Only a change from the previous date adds a divider, so dates A, A, B give
                // divider A, two matches, divider B, one match. Undated matches add no divider.
                if (newDate != null && lastMatchDate != newDate) {
                    lastMatchDate = newDate
                    feedItems.add(
                        FeedItem.LiveScoreDateDivider(
                            Triple(
                                extendedDateFormatter.formatDate(newDate, "EEEE"),
                                extendedDateFormatter.formatDate(newDate, "HH:mm"),
                                extendedDateFormatter.formatDate(newDate, "dd/MM/yyyy")
                            )
                        )
                    )
                }
                feedItems.add(FeedItem.LiveScoreMatch(it))
            }
            // The header goes in at index 0 after the loop, because its totals are known only
            // then.
            feedItems.add(
                0,
                FeedItem.LiveScoreHeader(Triple(finishedCount, matchCount, goalSum))
            )
            feedItems
        }
    }
}
