/*
 * Asks the presenter's attached view, if any, to open this user's profile.
 */
package launcher

class DynamicLinkIdCallback(private val presenter: LauncherPresenter) {

    operator suspend fun invoke(userId: Long) {
        presenter.view?.navigateToUserProfile(userId)
    }
}
