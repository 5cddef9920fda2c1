package app.stadium

import androidx.fragment.app.z_2

/**
 * Opens the stadium screen for a given challenge.
 */
interface StadiumNavigator {
    fun openStadium(activity: z_2, challengeId: Long)
}
