/*
 * Turns the completion of a token deletion Task into one Result on the producer and then closes
 * it, ending the flow after that value.
 */
package app.fcm

import app.repository.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope

/** Sends the outcome of deleting the token into the flow and closes it. */
internal class InvalidateTokenListener(
    private val service: FcmTokenService,
    private val producer: ProducerScope<Result<Unit>>
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            producer.trySend(Result.Success(Unit))
        } else {
            // A task can fail without an exception, so a placeholder stands in as the Failure's
            // cause.
            producer.trySend(Result.Failure(task.exception ?: IllegalStateException("delete token task failed")))
        }
        producer.close()
    }
}
