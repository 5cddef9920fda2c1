/*
 * Implemented by InfographicsNavigatorImpl, which starts the infographics activity from the given
 * activity.
 */
package app.infographics

import androidx.fragment.app.FragmentActivity

/**
 * Opens the team score infographics screen.
 */
interface InfographicsNavigator {
    fun openInfographics(activity: FragmentActivity)
}
