/*
 * Cold flow: each collection sends both fields in one map and emits the handler's single result.
 */
package app.user2

import kotlinx.coroutines.flow.flow

fun AppUserService.updateUsernameAndBodyType(
    username: String,
    bodyType: String
) = flow {
    emit(
        retrofitRequestHandler.execute {
            userServiceApi.updateUsername(
                mapOf(
                    "username" to username,
                    "bodyType" to bodyType
                )
            )
        }
    )
}
