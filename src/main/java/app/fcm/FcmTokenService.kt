/*
 * Turns Firebase Messaging token tasks into cold callback flows: subscriptionState fetches the
 * current token, and unsubscriptionState deletes it. Each flow passes the task's result to a
 * listener, together with the flow's producer scope.
 */
package app.fcm

import app.platform.Logger
import app.repository.Result
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FcmTokenService(
    private val firebaseMessaging: FirebaseMessaging,
    private val logger: Logger
) : FcmTopicClient {

    override fun subscriptionState(): TopicState {
        return callbackFlow {
            firebaseMessaging.token
                .addOnCompleteListener(
                    FetchTokenListener(this@FcmTokenService, this)
                )

            // Suspends until the channel is closed or the collector cancels. The empty block means
            // the task listener is not removed on close.
            awaitClose {}
        }
    }

    override fun unsubscriptionState(): Flow<Result<Unit>> {
        return callbackFlow {
            firebaseMessaging.deleteToken()
                .addOnCompleteListener(
                    InvalidateTokenListener(this@FcmTokenService, this)
                )

            awaitClose {}
        }
    }
}
