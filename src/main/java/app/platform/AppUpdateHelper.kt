/*
 * Wraps the Play Core AppUpdateManager behind UiItemMapper so callers get a Result rather than a
 * Task or an exception. checkForUpdate suspends on the manager's update-info task, and the
 * AppUpdateInfo it yields is what startFlexibleUpdate takes to launch the update flow from the
 * constructor's activity.
 */
package app.platform

import android.app.Activity
import android.content.Context
import app.repository.Result
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.suspendCancellableCoroutine

class AppUpdateHelper(
    activity: Activity,
) : UiItemMapper {

    /**
     * Held as a Context but always the constructor's activity, so the cast in startFlexibleUpdate
     * succeeds.
     */
    private val context: Context = activity
    private val appUpdateManager: AppUpdateManager

    init {
        // Prefer the application context so the manager does not keep this activity alive.
        appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext ?: context)
    }

    /**
     * The cast checks only that the resumed value is a Result; its type argument is not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun checkForUpdate(): Result<AppUpdateInfo> {
        // Suspends until UpdateCheckListener resumes cont; if that never happens, this call never
        // returns unless the coroutine is cancelled.
        return suspendCancellableCoroutine<Any?> { cont ->

            val task = appUpdateManager.appUpdateInfo
            task.addOnCompleteListener(UpdateCheckListener(cont))

            // Cancelling the coroutine runs a handler that does nothing, so the pending task is
            // left to complete on its own.
            cont.invokeOnCancellation(NoOpErrorHandler)
        } as Result<AppUpdateInfo>
    }

    override fun startFlexibleUpdate(
        appUpdateInfo: AppUpdateInfo,
        immediate: Boolean
    ): Result<Unit> {
        return try {
            val upgradeStarted = appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                if (immediate) 1 else 0,
                context as Activity,
                1005
            )
            if (upgradeStarted) {
                Result.Success(Unit)
            } else {
                Result.Failure(Throwable("Unknown"))
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
