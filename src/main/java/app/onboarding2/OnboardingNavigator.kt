/*
 * Declares the navigation step out of onboarding, taking the activity and three
 * view/transition-name pairs for a shared-element transition.
 */
package app.onboarding2

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Pair

interface OnboardingNavigator {
    fun navigate(
        activity: FragmentActivity,
        avatarPair: Pair<View?, String?>,
        titlePair: Pair<View?, String?>,
        imgLedPair: Pair<View?, String?>
    )
}
