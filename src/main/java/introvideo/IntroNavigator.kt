package introvideo

import androidx.fragment.app.z_2

interface IntroNavigator {

    /**
     * Opens the intro video screen from the given host activity.
     */
    fun launch(activity: z_2)

}
