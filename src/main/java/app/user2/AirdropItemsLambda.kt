package app.user2

import service.AppUserService
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that requests the items available for transfer once per collection and emits one
 * Result.
 */
fun AppUserService.AirdropItemsLambda(): Flow<Result<AirdropItemResult>> =
    flow {
        val result = getRetrofitRequestHandler()
            .execute {
                getUserServiceApi()
                    .getItemsForTransfer()
            }
        emit(result)
    }
