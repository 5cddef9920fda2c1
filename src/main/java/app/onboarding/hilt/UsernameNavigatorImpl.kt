/*
 * Opens the username onboarding activity through ActivityLauncher, passing either the deep link as
 * an extra or a scene-transition options bundle.
 */
package app.onboarding.hilt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity
import app.util.ActivityLauncher

class UsernameNavigatorImpl: UsernameNavigator {

    override fun navigateWithDeepLink(
        activity: FragmentActivity,
        deepLink: String?
    ) {
        // The link is stored under a fixed key; a null deep link is stored as a null entry, so
        // reading that key returns null.
        var bundle = Bundle()
        bundle.putString("com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity.EXTRA_KEY_DYN_LINK", deepLink)
        ActivityLauncher.openActivity(
            activity, OnBoardingUsernameActivity::class.java,
            extras = bundle
        )
    }

    override fun navigateWithShareData(
        activity: FragmentActivity,
        videoIdPair: Pair<View, String>,
        channelIdPair: Pair<View, String>,
        botIdPair: Pair<View, String>
    ) {
        // Each pair becomes a shared element, matched in the new activity by its transition name;
        // no extras are passed on this path.
        ActivityLauncher.openActivity(
            activity, OnBoardingUsernameActivity::class.java,
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, videoIdPair, channelIdPair, botIdPair).toBundle()
        )
    }
}
