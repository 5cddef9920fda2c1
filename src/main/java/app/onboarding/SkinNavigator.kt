package app.onboarding

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Pair as c_2

/**
 * Opens the skin screen with a shared element transition.
 */
interface SkinNavigator {
    /**
     * Each pair couples a view with the transition name the opened screen must use for the
     * matching shared element.
     */
    fun navigate(activity: FragmentActivity, avatar: c_2<View, String>, title: c_2<View, String>, led: c_2<View, String>)
}
