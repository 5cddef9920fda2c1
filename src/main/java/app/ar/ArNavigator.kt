package app.ar

import androidx.fragment.app.FragmentActivity

/**
 * Opens the AR screen from the given host; callers pass the current FragmentActivity instance.
 */
interface ArNavigator {
    fun open(activity: FragmentActivity)
}
