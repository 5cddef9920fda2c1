/*
 * Shows the deletion bottom sheet, first dismissing the previous one if it is still alive, so
 * repeated calls leave at most one sheet from this navigator open.
 */
package accountdelete

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class FragmentAccountDeleteNavigator : AccountDeleteNavigator {

    /**
     * A weak reference, so a dismissed sheet can still be garbage-collected; it is null before the
     * first call.
     */
    private var fragment : WeakReference<AccountDeleteFragment>? = null

    override fun showScreen(manager: FragmentManager) {

        val oldFragment = fragment?.get()
        if (oldFragment != null) {
            oldFragment.dismiss()
        }

        val fragment = AccountDeleteFragment()

        fragment.show(manager, "com.rensafen.tfc.components.home.profile.userprofile.settings.accountdelete.AccountDeleteNavigator.TAG_ACCOUNT_DELETION_FRAGMENT")

        this.fragment = WeakReference(fragment)
    }
}
