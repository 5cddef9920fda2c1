/*
 * Looks up a user id for a username, which may be null, and emits the handler's wrapped Result.
 */
package app.user2

import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AppUserService.UserIdByUsernameLambda(username: String?): Flow<Result<Long?>> =

    flow {
        val result = retrofitRequestHandler.execute {
            userServiceApi
                .getUserId(username)
        }
        emit(result)
    }
