package app.login

import app.auth.SignInProvider
import app.platform.Logger
import app.repository.Result
import app.session.UserSessionHelper

class LoginPresenter2 {

    var view: LoginView? = null

    lateinit var logger: Logger
    lateinit var userSessionHelper: UserSessionHelper
    lateinit var googleSignInAccountHelper: SignInProvider
    /**
     * Buttons are disabled and loading is shown for the whole sign-out; the session is cleared
     * whether sign-out succeeded or failed.
     */
    private suspend fun doLogout() {
        view?.setLoading(true)
        view?.setButtonsCheckable(false)
        when (googleSignInAccountHelper.signOut()) {
            is Result.Success -> logger.logFinish()
            is Result.Error -> logger.logError()
        }
        view?.setButtonsCheckable(true)
        view?.setLoading(false)
        userSessionHelper.clear()
    }
}
