/*
 * Loads the data for a stadium ranking screen as an extension of the presenter. fetchRankingData
 * builds two flow sources and hands them to loadData, which defers to biCollectFor. The first
 * source combines the user challenge found by stadiumId with the challenge list for it. The second
 * queries the challenge by triviaId. The resulting pair fills the presenter's challenge and
 * rankingUser fields before the view renders it.
 */
package app.ranking

import app.challenge2.UserChallenge
import app.repository.QueryParam
import app.repository.Result
import app.trivia4.TriviaActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

suspend fun StadiumRankingPresenter.fetchRankingData() {
    loadData(
        {
            combine(
                userChallengeService.getUserChallengeById(stadiumId),
                userChallengeService.listUserChallenges(stadiumId)
            ) { userChallengeResult, triviaActivityResult ->
                if (userChallengeResult is Result.Success<UserChallenge>
                    && triviaActivityResult is Result.Success<TriviaActivity>
                ) {
                    Result.Success(
                        userChallengeResult.value to triviaActivityResult.value
                    )
                } else if (userChallengeResult is Result.Failure) {
                    userChallengeResult
                } else if (triviaActivityResult is Result.Failure) {
                    triviaActivityResult
                } else {
                    // Reached when neither result is a Failure but they are not both Success, so
                    // any other Result state still ends as a failure.
                    Result.Failure(IllegalStateException("something went wrong"))
                }
            }

        },
        {
            challengeService.get(
                QueryParam.LongValueQuery("challengeId", triviaId)
            )
        },
        {
            // it.first is the combined pair from the first source and it.second is the challenge
            // from the second source.
            challenge = it.second
            rankingUser = it.first.first
            val triviaActivity = it.first.second
            view?.showRankData(it.second, it.first.first, triviaActivity)
        })
}

/**
 * Starts fetchRankingData in the presenter's own coroutine scope and returns the Job.
 */
fun StadiumRankingPresenter.launchFetchRankingDataCoroutine() = launch { fetchRankingData() }

/** Collects both sources together and hands over the pair once both have succeeded. */
@Suppress("UNCHECKED_CAST")
private suspend fun <A, B> StadiumRankingPresenter.loadData(
    first: suspend () -> Flow<Result<A>>,
    second: suspend () -> Flow<Result<B>>,
    onValue: suspend (Pair<A, B>) -> Unit
) = biCollectFor(
    first as suspend () -> Flow<Result<Any>>,
    second as suspend () -> Flow<Result<Any>>,
    { onValue(it as Pair<A, B>) }
)
