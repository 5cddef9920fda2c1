/*
 * Builds the ordered list of stadium rows for one ranking user and publishes it through uiItems,
 * which starts empty. mapToUiItems computes the list inside the given coroutine context, then
 * swaps the whole list into the state in one assignment, so collectors never see a half-built
 * list.
 */
package app.ranking

import app.prize.Challenge
import app.trivia4.TriviaActivity
import app.challenge2.UserChallenge
import app.ranking.StadiumUserAdapter.StadiumUserItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class RankingUserUiItemMapper(
    private val coroutineContext: CoroutineContext
) : RankingUserView.UiItemMapper {

    private val mutableState = MutableStateFlow<List<StadiumUserItem>>(emptyList())
    private val state: StateFlow<List<StadiumUserItem>> = mutableState

    override val uiItems: StateFlow<List<StadiumUserItem>>
        get() = state

    override suspend fun mapToUiItems(
        challenge: Challenge,
        triviaActivity: TriviaActivity,
        rankingUser: UserChallenge
    ) {
        mutableState.value = withContext(coroutineContext) {
            // Order is summary, optional superpowers, team stats, formation for trivia challenges,
            // then trivia stats and one row per question; a trivia challenge with no rank flag and
            // three questions yields seven rows.
            mutableListOf<StadiumUserItem>().apply {
                add(StadiumUserItem.UserSummary(rankingUser))
                // Superpowers are listed whenever a rank flag is present, whatever its value.
                if (rankingUser.challengeRank != null && rankingUser.superpowers.isNotEmpty()) {
                    add(StadiumUserItem.ActivatedSuperpowers(rankingUser.superpowers))
                }
                add(StadiumUserItem.UserTeamStats(rankingUser))
                if (challenge.isTrivia) {
                    add(StadiumUserItem.UserFormation(rankingUser))
                }
                if (triviaActivity.questions.isNotEmpty()) {
                    add(StadiumUserItem.UserTriviaStats(triviaActivity))
                    triviaActivity.questions.forEach {
                        add(StadiumUserItem.UserTriviaQuestion(it))
                    }
                }
            }
        }
    }
}
