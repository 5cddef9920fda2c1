/*
 * Builds a scene-transition bundle from three view/name pairs on the given activity and launches
 * the onboarding skin activity with it.
 */
package app.onboarding

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.onboarding.skin.OnBoardingSkinActivity
import androidx.core.util.Pair as c_2
import app.util.ActivityLauncher
import androidx.core.app.ActivityOptionsCompat as b_2

class SkinNavigatorImpl : SkinNavigator {

    override fun navigate(activity: FragmentActivity, avatar: c_2<View, String>, title: c_2<View, String>, led: c_2<View, String>) {
        val options = b_2
            .makeSceneTransitionAnimation(activity, avatar, title, led)
            .toBundle()

        // Passes the transition bundle as the launch options; the remaining arguments go to
        // ActivityLauncher as they stand.
        ActivityLauncher.launch(activity, OnBoardingSkinActivity::class.java, false, null, options, 28)
    }
}
