/*
 * Contract for opening the stadium screen for one challenge id.
 */
package app.stadium

import androidx.fragment.app.FragmentActivity

interface StadiumNavigator {
    fun openStadium(activity: FragmentActivity, challengeId: Long)
}
