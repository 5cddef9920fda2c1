/*
 * Contract for opening the landing screen from an activity, carrying a dynamic link string.
 */
package app.landing

import androidx.fragment.app.FragmentActivity

interface LandingNavigator {
    fun launch(activity: FragmentActivity, dynLink: String)
}
