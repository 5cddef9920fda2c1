/*
 * Sends the join request for a challenge ID, syncs the returned Result, then emits it.
 */
package app.userchallenge

import app.challenge2.UserChallenge
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserChallengeFacade.joinChallenge(challengeId: Long): Flow<Result<UserChallenge>> {
    return flow {
        // Collecting this flow twice sends two join requests.
        val result = retrofitRequestHandler.execute { getUserChallengeServiceApi().joinChallenge(challengeId) }
        syncUserChallenge(result)
        emit(result)
    }
}
