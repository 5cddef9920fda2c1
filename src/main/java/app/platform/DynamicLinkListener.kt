/*
 * Turns a completed Firebase dynamic-link task into the waiting coroutine's result: the link Uri
 * on success, and null on failure or when the task result holds no data.
 */
package app.platform

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener triggered when dynamic link task has been completed.
 */
internal class DynamicLinkListener<TResult>(
    private val provider: ActivityDynamicLinkSource,
    private val completionSource: CancellableContinuation<Uri?>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val dynamicLinkUri: Uri? = if (task.isSuccessful) {
            (task.result as PendingDynamicLinkData?)?.link
        } else null

        // Resumes only while the coroutine is active, so a cancelled caller is left alone.
        if (completionSource.isActive) {
            completionSource.resume(
                dynamicLinkUri,
                null
            )
        }
    }
}
