/*
 * Collects results from the topic subscription flow: a Result.Success only logs completion, while
 * any other emitted value logs and also clears the stored user through the service's
 * userSessionHelper.
 */
package com.rensafen.tfc.components.notification

import kotlinx.coroutines.flow.FlowCollector
import app.repository.Result

class SessionStateCollector(
    private val service: TFCFirebaseMessagingService,
    token: String
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Result.Success<*>) {
            service.logger.logFinish()
        } else {
            service.logger.logFinish()
            service.userSessionHelper.clearUser()
        }
    }
}
