/*
 * Declares two ways to open the username onboarding screen: with an optional deep link, or with
 * shared-element transitions for three views paired with transition names.
 */
package app.onboarding.hilt

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Pair

interface UsernameNavigator {

    fun navigateWithDeepLink(activity: FragmentActivity, deepLink: String?)

    fun navigateWithShareData(activity: FragmentActivity, videoIdPair: Pair<View, String>,
                                                  channelIdPair: Pair<View, String>, botIdPair: Pair<View, String>)
}
