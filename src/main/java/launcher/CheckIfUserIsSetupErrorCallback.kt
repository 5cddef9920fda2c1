/*
 * Suspend error handler that passes every failure, of any type, unchanged to the presenter's
 * handleError.
 */
package launcher

/**
 * A failed set-up check is reported through the presenter's error handling (a 401 restarts the
 * launcher signed out); the screen stays, so the user can retry.
 */
class CheckIfUserIsSetupErrorCallback(private val presenter: LauncherPresenter) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
