/*
 * Contract between the live score presenter and the screen, plus the mapper that turns match lists
 * into an observable feed.
 */
package app.livescore

import app.match.Match
import app.stadium.details.FeedItem
import app.stadium.details.StadiumDetailsView
import kotlinx.coroutines.flow.StateFlow

interface LiveScoreView :
    StadiumDetailsView<LiveScoreView, LiveScoreMvpPresenter> {

    fun onMatchDetails(matches: List<Match>)

    interface UiItemMapper {

        fun getUiItems(): StateFlow<List<FeedItem>>

        suspend fun consume(matchDetails: List<Match>)

    }

}
