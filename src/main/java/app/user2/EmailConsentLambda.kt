/*
 * Sends the checked flag to the consent endpoint in a one-entry map keyed emailConsent, then emits
 * the handler's Result holding the returned User.
 */
package app.user2

import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AppUserService.EmailConsentLambda(checked: Boolean): Flow<Result<User>> =
    flow {
        val result = retrofitRequestHandler
            .execute {
                userServiceApi
                    .postEmailConsent(mapOf("emailConsent" to checked))
            }
        emit(result)
    }
