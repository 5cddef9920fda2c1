/*
 * Declares the update check and the launch of an update flow, each reporting its outcome as a
 * Result.
 */
package app.platform

import app.repository.Result
import com.google.android.play.core.appupdate.AppUpdateInfo

interface UiItemMapper {
    suspend fun checkForUpdate(): Result<AppUpdateInfo>
    fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo, immediate: Boolean): Result<Unit>
}
