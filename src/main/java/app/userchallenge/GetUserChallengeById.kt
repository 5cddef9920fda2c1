/*
 * Fetches a user challenge entry by its own ID, syncs the Result, then emits it.
 */
package app.userchallenge

import app.challenge2.UserChallenge
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserChallengeFacade.getUserChallengeByUserChallengeId(userChallengeId: Long): Flow<Result<UserChallenge>> {
    return flow {
        val result = retrofitRequestHandler.execute { getUserChallengeServiceApi().getUserChallenge(userChallengeId) }
        // Sync finishes before emit, so collectors get the Result only after it is synced.
        syncUserChallenge(result)
        emit(result)
    }
}
