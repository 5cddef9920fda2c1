/*
 * Implements IntroNavigator by starting IntroVideoActivity from the given activity through
 * ActivityLauncher, so callers depend only on the interface.
 */
package introvideo

import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.onboarding.introvideo.IntroVideoActivity
import app.util.ActivityLauncher

class ActivityIntroNavigator : IntroNavigator {

    override fun launch(activity: FragmentActivity) {
        ActivityLauncher.launchActivity(activity, IntroVideoActivity::class.java)
    }
}
