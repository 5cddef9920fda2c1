package app.user2

import service.AppUserService
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs on each collection, sending the checked value as the "emailConsent"
 * field, and emits one Result.
 */
fun AppUserService.EmailConsentLambda(checked: Boolean): Flow<Result<UserResult>> =
    flow {
        val result = getRetrofitRequestHandler()
            .execute {
                getUserServiceApi()
                    .postEmailConsent(mapOf("emailConsent" to checked))
            }
        emit(result)
    }
