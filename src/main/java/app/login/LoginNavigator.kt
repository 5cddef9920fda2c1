package app.login

import androidx.fragment.app.Fragment

/**
 * Opens the login screen from a given fragment, with the tag naming the dialog.
 */
interface LoginNavigator {
    fun showLogin(fragment: Fragment)

    companion object {
        const val TAG_ADD_LOGIN_FRAGMENT = "com.rensafen.tfc.components.login.LoginNavigator.TAG_ADD_LOGIN_FRAGMENT"
    }
}
