/*
 * Navigation contract that the challenge lists call to open a started challenge by its id.
 */
package discoverynavigation

import androidx.fragment.app.FragmentActivity

/**
 * Opens a challenge that has started (live or finished) from the challenge lists: its stadium
 * (app.stadium.StadiumNavigatorImpl).
 */
interface DiscoveryNavigator {
    fun openChallenge(activity: FragmentActivity, challengeId: Long)
}
