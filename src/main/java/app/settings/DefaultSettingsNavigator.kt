package app.settings

import androidx.fragment.app.z_2
import com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity
import ll.ActivityLauncher

/**
 * Launches SettingsActivity through ActivityLauncher with no extras or options.
 */
class DefaultSettingsNavigator : SettingsNavigator {
    override fun navigateToSettings(activity: z_2) {
        ActivityLauncher.startActivity(activity, SettingsActivity::class.java, false, null, null);
    }
}
