package app.ranking

import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.combine

/**
 * Loads the user's entry and trivia activity together with the challenge, then hands all three to
 * the view.
 */
suspend fun StadiumRankingPresenter.fetchRankingData() {
    loadData(
        {
            // Emits again whenever either source changes, pairing the latest value of each.
            combine(
                userChallengeService.observeUserChallenge(stadiumId),
                userChallengeService.observeTriviaActivity(stadiumId)
            ) { userChallengeResult, triviaActivityResult ->
                if (userChallengeResult is Result.Success
                    && triviaActivityResult is Result.Success
                ) {
                    Result.Success(
                        userChallengeResult.value to triviaActivityResult.value
                    )
                } else if (userChallengeResult is Result.Failure) {
                    userChallengeResult
                } else if (triviaActivityResult is Result.Failure) {
                    triviaActivityResult
                } else {
                    // Reached when neither result is a success nor a failure.
                    Result.Failure(IllegalStateException("something went wrong"))
                }
            }

        },
        {
            challengeService.getChallenge(
                QueryParam.LongValueQuery("challengeId", triviaId)
            )
        },
        {
            // it.first is the (user challenge, trivia activity) pair; it.second is the challenge.
            stadium = it.second
            rankUser = it.first.first
            val triviaActivity = it.first.second
            view?.showRankData(it.second, it.first.first, triviaActivity)
        })
}
