package app.ar

import androidx.fragment.app.z_2

/**
 * Opens the AR screen from the given host; callers pass the current z_2 instance.
 */
interface ArNavigator {
    fun open(activity: z_2)
}
