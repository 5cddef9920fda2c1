package app.platform

import app.repository.Result
import app.update.AppUpdateInfo

/**
 * Update checking and starting, returning Result rather than throwing.
 */
interface UiItemMapper {
    suspend fun checkForUpdate()
    fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo, immediate: Boolean): Result<Unit>
}
