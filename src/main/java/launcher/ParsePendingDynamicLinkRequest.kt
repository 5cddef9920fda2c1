/*
 * Suspend callback that receives the fetched user and sends navigation commands to the presenter's
 * view.
 */
package launcher

import android.net.Uri
import app.landing.decode
import app.user3.User

/**
 * Routes the signed-in user by the set-up state the server returned. An account that has its
 * username (the last onboarding step) goes Home, where a redeem code carried by the pending dynamic
 * link is opened; any other account goes on to the consent step of onboarding with the link. The
 * launcher closes afterwards.
 */
class ParsePendingDynamicLinkRequest(
    private val presenter: LauncherPresenter,
    private val url: Uri?
) : suspend (User) -> Unit {

    override suspend fun invoke(user: User) {
        // A blank nick counts as missing, so null, empty or spaces-only all take the consent
        // branch.
        if (!user.nick.isNullOrBlank()) {
            presenter.view?.navigateToHome()
            // Runs only after navigateToHome, and only when the url is present and decode returns
            // a value.
            url?.toString()?.decode()?.let { code ->
                presenter.view?.openRedeemCode(code)
            }
        } else {
            presenter.view?.navigateToEmailConsent(url)
        }
        // Runs in both branches; while the view is detached, every call here is skipped.
        presenter.view?.close()
    }
}
