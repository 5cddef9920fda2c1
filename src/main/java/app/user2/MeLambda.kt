package app.user2

import service.AppUserService
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one Result per collection; the success value may be null.
 */
fun AppUserService.MeLambda(): Flow<Result<UserResult?>> =

    flow{
        val result = getRetrofitRequestHandler()
            .execute {
                getUserServiceApi()
                    .getMe()
            }
        emit(result)
    }
