/*
 * View contract for the user ranking screen, covering the navigation calls and showRankData for
 * loaded data. It also declares a mapper that turns the loaded data into list items.
 */
package app.ranking

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.error.MvpView
import app.prize.Challenge
import app.trivia4.TriviaActivity
import kotlinx.coroutines.flow.SharedFlow
import app.ranking.StadiumUserAdapter as RankingUserItems

interface RankingUserView : MvpView<RankingUserView, RankingUserPresenter> {

    fun openChallenge(challengeId: Long)

    fun openUserProfile(userId: Long)

    fun openPlayerProfile(stadium: Challenge?, playerXs: SquadPlayer)

    fun showRankData(challenge: Challenge, userChallenge: UserChallenge, triviaActivity: TriviaActivity)

    interface UiItemMapper {

        // Returns nothing itself; the mapped list is published through uiItems, which the view
        // collects separately.
        suspend fun mapToUiItems(stadium: Challenge, triviaActivity: TriviaActivity, userChallenge: UserChallenge)

        val uiItems: SharedFlow<List<RankingUserItems.StadiumUserItem>>
    }
}
