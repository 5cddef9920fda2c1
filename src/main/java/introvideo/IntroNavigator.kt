/*
 * Abstraction for opening the intro video from a FragmentActivity.
 */
package introvideo

import androidx.fragment.app.FragmentActivity

interface IntroNavigator {

    fun launch(activity: FragmentActivity)

}
