/*
 * Turns the completion of a Play services token Task into exactly one Result on the producer, then
 * closes the producer, so the flow yields one value and completes.
 */
package app.fcm

import app.repository.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope

/** Sends the fetched token, or the failure, into the token flow and closes it. */
internal class FetchTokenListener(
    private val service: FcmTokenService,
    private val producer: ProducerScope<Result<String>>
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            producer.trySend(Result.Success(task.result))
        } else {
            // A failed or cancelled task can carry no exception, so a placeholder keeps the
            // Failure's cause non-null.
            producer.trySend(Result.Failure(task.exception ?: IllegalStateException("token task failed")))
        }
        producer.close()
    }
}
