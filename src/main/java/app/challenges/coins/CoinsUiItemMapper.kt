/*
 * Builds feed items from a user challenge and trivia activity on the injected coroutine context.
 * It publishes them on a StateFlow that starts as an empty list, and each consume call replaces
 * the whole list.
 */
package app.challenges.coins

import app.challenge2.UserChallenge
import app.stadium.details.FeedItem
import app.trivia4.TriviaActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CoinsUiItemMapper(
    private val coroutineContext: CoroutineContext
) : CoinsView.UiItemMapper {

    private val flow = MutableStateFlow(emptyList<FeedItem>())
    override val items: StateFlow<List<FeedItem>> = flow

    override suspend fun consume(userChallenge: UserChallenge, triviaActivity: TriviaActivity) {
        // with makes the injected context the receiver, so withContext runs build on it; the flow
        // is written only after build returns.
        val result = with(coroutineContext) {
            withContext(this) {
                with(CoinsUiItemsBuilder(userChallenge, triviaActivity)) {
                    build()
                }
            }
        }
        flow.value = result
    }
}
