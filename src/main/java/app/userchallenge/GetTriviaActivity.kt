package app.userchallenge

import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used to invoke query when getting trivia UserActivity for the given user challenge
 */
class GetTriviaActivity(private val facade: UserChallengeFacade,
                        private val userChallengeId: Long) {

    /**
     * No query type check happens here, so every call makes a request and emits its single Result
     * to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val result = facade.retrofitRequestHandler.request {
            facade.userChallengeServiceApi.getUserTrivia(userChallengeId)
        }
        collector.emit(result)
    }
}
