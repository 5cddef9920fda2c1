/*
 * Resumes a single suspended coroutine from either a Retrofit call or a Play Core update check.
 * The Retrofit callbacks resume it with the body or an exception. onComplete resumes it with a
 * Result, but only while the continuation is still active.
 */
package app.platform

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import app.repository.Result
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateCheckListener(private val continuation: CancellableContinuation<Any?>) : OnCompleteListener<AppUpdateInfo>, Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            // A response outside the 2xx range becomes an HttpException that carries the response,
            // so the caller sees the status instead of a null body.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onComplete(task: Task<AppUpdateInfo>) {
        if (task.isSuccessful) {
            val appUpdateInfo = task.result
            // Only an available update that allows the immediate flow counts as success; any other
            // availability or update type yields a Failure.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                if (continuation.isActive) continuation.resume(Result.Success(appUpdateInfo), null)
            } else {
                if (continuation.isActive) continuation.resume(Result.Failure(IllegalStateException("Update not available")), null)
            }
        } else if (continuation.isActive) {
            // A failed task with no exception still resumes with a Failure, so the caller is not
            // left suspended.
            val e = task.exception ?: NullPointerException("Failed to check for update but missing exception")
            continuation.resume(Result.Failure(e), null)
        }
    }
}
