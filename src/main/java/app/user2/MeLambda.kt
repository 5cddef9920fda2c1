/*
 * Requests the current user through the request handler and emits the wrapped Result, whose value
 * may be null.
 */
package app.user2

import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AppUserService.MeLambda(): Flow<Result<User?>> =

    flow{
        val result = retrofitRequestHandler
            .execute {
                userServiceApi
                    .getMe()
            }
        emit(result)
    }
