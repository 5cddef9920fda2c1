package app.login

import app.error.MvpView

/**
 * Callbacks the presenter uses to update or close the login screen and to start Google sign-in.
 */
interface LoginView : MvpView<LoginView, LoginPresenter> {
    fun launchGoogleSignIn()
    fun onCancel()
    fun setButtonsCheckable(checkable: Boolean)
    fun setRegistrationMode(registration: Boolean)
    fun close()
    fun dismiss()
    fun openTermsAndConditions()
}
