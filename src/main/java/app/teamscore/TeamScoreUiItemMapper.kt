/*
 * Records the includeAll flag, then runs the feed-building steps on the injected dispatcher,
 * passing itself so those steps can add match items and publish the result.
 */
package app.teamscore

import app.challenge2.UserChallenge
import app.match.MatchAction
import app.prize.Challenge
import app.stadium.details.BaseStadiumDetailsUiMapper as StadiumDetailsUiMapper
import kotlinx.coroutines.CoroutineDispatcher as x0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Maps match data to team score UI items.
 */
class TeamScoreUiItemMapper(dispatcher: x0_2) : StadiumDetailsUiMapper(dispatcher, false), TeamScoreView.UiItemMapper {

    private val coroutineContext: CoroutineContext = dispatcher

    override suspend fun map(
        challenge: Challenge?,
        userChallenge: UserChallenge?,
        previousItems: List<MatchAction>?,
        includeAll: Boolean
    ) {
        this.includeAll = includeAll
        withContext(coroutineContext) {
            // challenge!! throws if map receives a null challenge, and includeAll also acts as the
            // header flag.
            TeamScoreProcessingCoroutine(challenge!!, userChallenge, this@TeamScoreUiItemMapper, includeAll, previousItems).run()
        }
    }
}
