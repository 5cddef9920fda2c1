/*
 * Launches the infographics activity from the given activity through ActivityLauncher, passing
 * null because the screen takes no extras.
 */
package app.infographics

import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.infographics.InfographicsActivity

/** Starts the infographics screen; it needs no extras. */
class InfographicsNavigatorImpl : InfographicsNavigator {

    override fun openInfographics(activity: FragmentActivity) {
        ActivityLauncher.launchActivity(activity, InfographicsActivity::class.java, null)
    }
}
