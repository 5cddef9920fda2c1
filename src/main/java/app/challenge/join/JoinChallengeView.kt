/*
 * Declares what the join dialog's view offers its presenter, plus a mapper that turns a challenge
 * pair into list items.
 */
package app.challenge.join

import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.error.MvpView
import app.prize.Challenge
import app.challenge2.UserChallenge
import app.user3.User
import kotlinx.coroutines.flow.StateFlow

interface JoinChallengeView : MvpView<JoinChallengeView, JoinChallengePresenter> {
      /**
       * mapToUiItems returns nothing; callers read its results through getItemsFlow's StateFlow.
       */
      interface UiItemMapper {
        suspend fun mapToUiItems(challenge: Challenge, userChallenge: UserChallenge)

        fun getItemsFlow(): StateFlow<List<ChallengeDetailsLineupAdapter.ChallengeListItem>>
      }

      fun onDataLoaded(challenge: Challenge, userChallenge: UserChallenge)

      fun showChallengeDetail(challengeWithData: Challenge, user: User)

      fun navigateAfterJoin(challengeWithData: Challenge)
}
