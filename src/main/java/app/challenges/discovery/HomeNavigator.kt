/*
 * Single-method contract that receives a FragmentActivity to navigate from.
 */
package app.challenges.discovery

import androidx.fragment.app.FragmentActivity

/**
 * Opens the home screen from the given activity.
 */
interface HomeNavigator {
    fun onFragmentManagerReady(activity: FragmentActivity)
}
