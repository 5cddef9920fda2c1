package app.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Shows a new LoginFragment in registration mode and first dismisses the previous one if it still
 * exists. The weak reference lets that old fragment be collected once it is gone.
 */
class LoginNavigatorImpl : LoginNavigator {

    private var loginFragment: WeakReference<LoginFragment?>? = null
    override fun showLogin(fragment: Fragment) {
        loginFragment?.get()?.dismiss()
        val newFragment = LoginFragment()
        newFragment.arguments = Bundle().apply {
            putBoolean(LoginFragment.EXTRA_KEY_REGISTRATION, true)
        }
        // The dialog is shown through the calling fragment's parent manager.
        newFragment.show(fragment.parentFragmentManager, LoginNavigator.TAG_ADD_LOGIN_FRAGMENT)
        loginFragment = WeakReference(newFragment)
    }
}
