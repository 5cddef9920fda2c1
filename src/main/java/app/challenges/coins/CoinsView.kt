/*
 * Declares the presenter's callback for coins data and the mapper contract: consume turns that
 * data into feed items, which are read back from items.
 */
package app.challenges.coins

import app.challenge2.UserChallenge
import app.stadium.details.FeedItem
import app.stadium.details.StadiumDetailsView
import app.trivia4.TriviaActivity
import kotlinx.coroutines.flow.StateFlow

interface CoinsView :
        StadiumDetailsView<CoinsView, CoinsPresenterContract> {
    fun onCoinsData(userChallenge: UserChallenge, triviaActivity: TriviaActivity)

    interface UiItemMapper {
        val items: StateFlow<List<FeedItem>>
        suspend fun consume(userChallenge: UserChallenge, triviaActivity: TriviaActivity)
    }
}
