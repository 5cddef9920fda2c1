/*
 * Emits the raw, possibly null, User from the API without going through the request handler.
 */
package app.user2

import app.user3.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AppUserService.MeV2Lambda(): Flow<User?> = flow {
    val user = userServiceApi.getMe()
    emit(user)
}
