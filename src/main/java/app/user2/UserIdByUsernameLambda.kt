package app.user2

import service.AppUserService
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes username through unchanged, including null, and emits one Result per collection.
 */
fun AppUserService.UserIdByUsernameLambda(username: String?): Flow<Result<UserId?>> =

    flow {
        val result = getRetrofitRequestHandler().execute {
            getUserServiceApi()
                .getUserId(username)
        }
        emit(result)
    }
