/*
 * Fetches the items available for transfer through the request handler and emits its single Result
 * each time the flow is collected.
 */
package app.user2

import app.repository.Result
import app.model.item.ShopNftSeries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AppUserService.AirdropItemsLambda(): Flow<Result<List<ShopNftSeries>>> =
    flow {
        val result = retrofitRequestHandler
            .execute {
                userServiceApi
                    .getItemsForTransfer()
            }
        emit(result)
    }
