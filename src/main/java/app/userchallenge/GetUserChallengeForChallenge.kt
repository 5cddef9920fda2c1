/*
 * Fetches a UserChallenge by challenge ID, syncs the Result, then emits it.
 */
package app.userchallenge

import app.challenge2.UserChallenge
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserChallengeFacade.getUserChallengeForChallengeId(challengeId: Long): Flow<Result<UserChallenge>> {
    // The flow is cold, so the request runs on each collection and not when this function is
    // called.
    return flow {
        val result = retrofitRequestHandler.execute { getUserChallengeServiceApi().getChallenge(challengeId) }
        syncUserChallenge(result)
        emit(result)
    }
}
