/*
 * Sends updateLineup for a user challenge ID and slot, syncs the Result, then emits it.
 */
package app.userchallenge

import app.challenge2.UserChallenge
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserChallengeFacade.removePlayerInFormation(userChallengeId: Long, slot: String): Flow<Result<UserChallenge>>   {
    return flow {
        // The slot is passed on as given, with no check here.
        val result = retrofitRequestHandler.execute { getUserChallengeServiceApi().updateLineup(userChallengeId, slot) }
        syncUserChallenge(result)
        emit(result)
    }
}
