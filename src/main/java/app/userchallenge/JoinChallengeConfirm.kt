/*
 * Sends updateChallenge for a challenge ID, syncs the returned Result, then emits it.
 */
package app.userchallenge

import app.challenge2.UserChallenge
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserChallengeFacade.joinChallengeConfirm(challengeId: Long): Flow<Result<UserChallenge>> {
    return flow {
        // Keyed by challenge ID, not by user challenge ID.
        val result = retrofitRequestHandler.execute { getUserChallengeServiceApi().updateChallenge(challengeId) }
        syncUserChallenge(result)
        emit(result)
    }
}
