package app.platform

import android.app.Activity
import android.content.Context
import app.di.InstanceProvider
import app.repository.Result
import app.ui.binding.ViewBindingHolder
import app.update.AppUpdateInfo
import app.update.AppUpdateManager
import app.update.MiscUtils
import app.update.UpdateGraph
import kotlinx.coroutines.suspendCancellableCoroutine

class AppUpdateHelper(
    activity: Activity,
) : UiItemMapper {

    private val context: Context = activity
    private val appUpdateManager: AppUpdateManager

    init {
        // Lock on the class so only one graph is built when several helpers are created at once;
        // later callers reuse the cached holder.
        appUpdateManager = (synchronized(MiscUtils::class.java) {
            if (MiscUtils.dependencyCache == null) {
                // Prefer the application context so the cached graph does not keep this activity
                // alive.
                val graph = UpdateGraph(0, activity.applicationContext ?: context)
                MiscUtils.dependencyCache = ViewBindingHolder(graph)
            }
            MiscUtils.dependencyCache
        }!!.provider as InstanceProvider).get() as AppUpdateManager
    }

    override suspend fun checkForUpdate() {
        // Suspends until UpdateInfoListener resumes cont; if that never happens, this call never
        // returns unless the coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->

            val task = appUpdateManager.appUpdateInfo
            task.addListener(UpdateInfoListener(cont))

            cont.invokeOnCancellation(NoOpErrorHandler)
        }
    }

    override fun startFlexibleUpdate(
        appUpdateInfo: AppUpdateInfo,
        immediate: Boolean
    ): Result<Unit> {
        return try {
            val upgradeStarted = appUpdateManager.startUpdateFlow(
                appUpdateInfo,
                if (immediate) 1 else 0,
                context as Activity
            )
            if (upgradeStarted) {
                Result.Success(Unit)
            } else {
                // startUpdateFlow returned false without throwing, so there is no cause to report.
                Result.Failure(Throwable("Unknown"))
            }
        } catch (e: Exception) {
            // Any thrown exception becomes a Failure instead of reaching the caller.
            Result.Failure(e)
        }
    }
}
