/*
 * Opens HomeActivity from the given activity once its fragment manager is ready, handing the
 * launch to ActivityLauncher.
 */
package app.challenges.discovery

import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.HomeActivity
import javax.inject.Inject
import app.util.ActivityLauncher

class HomeNavigatorImpl @Inject constructor() : HomeNavigator {
    override fun onFragmentManagerReady(activity: FragmentActivity) {
        ActivityLauncher.launchActivity(activity, HomeActivity::class.java)
    }
}
