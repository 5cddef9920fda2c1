/*
 * Contract for opening the settings screen from a given activity.
 */
package app.settings

import androidx.fragment.app.FragmentActivity

interface SettingsNavigator {
    fun navigateToSettings(activity: FragmentActivity)
}
