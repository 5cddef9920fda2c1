/*
 * Calling an instance inside a coroutine runs presenter.doLogout.
 */
package app.login

/** Signs out the session that was signed in when the login sheet opened. */
internal class LogoutCoroutine(private val presenter: LoginPresenter2) {
    suspend operator fun invoke() = presenter.doLogout()
}
