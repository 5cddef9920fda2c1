/*
 * Opens the AR screen by starting ArActivity from the caller's activity through the shared
 * launcher.
 */
package app.ar

import androidx.fragment.app.FragmentActivity as z_2
import com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity
import app.util.ActivityLauncher

class ArNavigatorImpl : ArNavigator {
    override fun open(activity: z_2) {
        ActivityLauncher.launch(activity = activity, ArActivity::class.java)
    }
}
