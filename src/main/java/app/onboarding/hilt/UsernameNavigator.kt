package app.onboarding.hilt

import androidx.fragment.app.FragmentActivity
import app.pool.Pair

/**
 * Navigation into the username onboarding screen, either carrying a deep link or with shared
 * elements for a scene transition.
 */
interface UsernameNavigator {

    fun navigateWithDeepLink(activity: FragmentActivity, deepLink: String)

    fun navigateWithShareData(activity: FragmentActivity, videoIdPair: Pair,
                                                  channelIdPair: Pair, botIdPair: Pair)
}
