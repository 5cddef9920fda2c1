/*
 * Starts the onboarding type activity from the given activity with a scene transition built from
 * the three view/name pairs. Views sharing those transition names on the next screen animate
 * across.
 */
package app.onboarding2

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Pair
import com.rensafen.tfc.components.onboarding.type.OnBoardingTypeActivity
import app.util.ActivityLauncher
import androidx.core.app.ActivityOptionsCompat as SceneTransitionOptions

class OnboardingNavigatorImpl : OnboardingNavigator {
    override fun navigate(
        activity: FragmentActivity,
        avatarPair: Pair<View?, String?>,
        titlePair: Pair<View?, String?>,
        imgLedPair: Pair<View?, String?>
    ) {
        with(activity) {
            // The transition options are turned into a Bundle and passed to the launcher together
            // with the target activity class.
            ActivityLauncher.launch(
                this,
                OnBoardingTypeActivity::class.java,
                options = SceneTransitionOptions.makeSceneTransitionAnimation(
                    this,
                    avatarPair,
                    titlePair,
                    imgLedPair
                ).toBundle()
            )
        }
    }
}
