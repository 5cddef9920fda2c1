/*
 * Emits a user's NFT count, fetched through the second request handler.
 */
package app.user2

import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AppUserService.UserNftCountLambda(queryParam: QueryParam): Flow<Int> =

    flow {
        // Only a LongValueQuery is accepted, and its value is sent as the user id. Any other
        // QueryParam throws when the flow is collected, not when it is built.
        val intVal = when (queryParam) {
            is QueryParam.LongValueQuery -> {
                val response = retrofitRequestHandler2
                    .execute {
                        userServiceApi
                            .getUserNftCount(queryParam.value)
                    }
                response
            }
            else -> throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
        emit(intVal)
    }
