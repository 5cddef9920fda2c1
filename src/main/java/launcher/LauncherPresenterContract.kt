/*
 * Presenter callbacks that the launcher fragment forwards: a failed or cancelled update, and a
 * Retry tap.
 */
package launcher

import app.error.PresenterContract

/**
 * Presenter side of the launcher screen.
 */
interface LauncherPresenterContract : PresenterContract<LauncherPresenterContract, LauncherView> {
    fun onUpdateFailed()
    fun onRetryClicked()
}
