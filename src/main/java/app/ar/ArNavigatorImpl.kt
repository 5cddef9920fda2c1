package app.ar

import androidx.fragment.app.z_2
import com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity
import ui.ActivityLauncher

/**
 * Starts ArActivity through ActivityLauncher from the given host.
 */
class ArNavigatorImpl : ArNavigator {
    override fun open(activity: z_2) {
        ActivityLauncher.startActivity(activity = activity, ArActivity::class.java)
    }
}
