/*
 * Opens the settings screen by handing the settings activity class and fixed arguments to the
 * shared activity launcher.
 */
package app.settings

import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity
import app.util.ActivityLauncher

class DefaultSettingsNavigator : SettingsNavigator {
    override fun navigateToSettings(activity: FragmentActivity) {
        ActivityLauncher.openActivity(activity, SettingsActivity::class.java, false, null, null);
    }
}
