/*
 * Screen-side commands that the launcher presenter calls; LauncherFragment implements them.
 */
package launcher

import android.net.Uri
import app.error.MvpView

/**
 * Commands the launcher presenter issues to its screen: the update prompt and where to go next.
 */
interface LauncherView : MvpView<LauncherView, LauncherPresenterContract> {
    /**
     * In LauncherFragment this only calls setLoading(false).
     */
    fun requestUpdate()
    fun showUnsupportedAppError()
    fun close()
    fun navigateToLandingPage(url: Uri?)
    fun navigateToHome()
    fun navigateToEmailConsent(url: Uri?)
    fun openRedeemCode(code: String)
    fun navigateToUserProfile(userId: Long)
}
