/*
 * Declares a client exposing topic subscription state and an unsubscription result stream.
 */
package app.fcm

import app.repository.Result
import kotlinx.coroutines.flow.Flow

interface FcmTopicClient {
    fun subscriptionState(): TopicState
    fun unsubscriptionState(): Flow<Result<Unit>>
}
