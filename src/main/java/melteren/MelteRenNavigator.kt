/*
 * Contract for opening the outfit-name screen on a given FragmentManager.
 */
package melteren

import androidx.fragment.app.FragmentManager

interface MelteRenNavigator {
    fun show(fragmentManager: FragmentManager)
}
