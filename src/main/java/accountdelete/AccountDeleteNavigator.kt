/*
 * Abstracts opening the account deletion screen on a given FragmentManager.
 */
package accountdelete

import androidx.fragment.app.FragmentManager

interface AccountDeleteNavigator {

    fun showScreen(manager: FragmentManager)
}
