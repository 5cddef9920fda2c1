package app.login

import app.error.PresenterContract
import app.repository.Result

/**
 * Actions the login screen sends its presenter: registration mode, Google sign-in clicks and
 * results, and logout.
 */
interface LoginPresenter : PresenterContract<LoginPresenter, LoginView> {
    fun setRegistration(registration: Boolean)
    fun onLoginClicked()
    fun onLoginResult(result: Result<String>)
    fun onSignInRequested()
    fun onLogout()
}
