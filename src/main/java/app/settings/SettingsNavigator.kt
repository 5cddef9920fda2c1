package app.settings

import androidx.fragment.app.z_2

/**
 * Opens the settings screen from a host activity; implementations choose how it is launched.
 */
interface SettingsNavigator {
    fun navigateToSettings(activity: z_2)
}
