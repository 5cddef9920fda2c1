package app.onboarding.hilt

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.pool.Pair
import app.transition.SceneTransitionOptions
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity
import app.util.ActivityLauncher

/**
 * Starts OnBoardingUsernameActivity either with a deep link extra or with a scene transition.
 */
class UsernameNavigatorImpl: UsernameNavigator {

    override fun navigateWithDeepLink(
        activity: FragmentActivity,
        deepLink: String
    ) {
        var bundle = Bundle()
        // The extra key string must match the key the activity reads, or the link is silently
        // lost.
        bundle.putString("com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity.EXTRA_KEY_DYN_LINK", deepLink)
        ActivityLauncher.startActivity(
            activity, OnBoardingUsernameActivity::class.java,
            bundle = bundle
        )
    }

    override fun navigateWithShareData(
        activity: FragmentActivity,
        videoIdPair: Pair,
        channelIdPair: Pair,
        botIdPair: Pair
    ) {
        ActivityLauncher.startActivity(
            activity, OnBoardingUsernameActivity::class.java,
            pairs = SceneTransitionOptions.create(activity, videoIdPair, channelIdPair, botIdPair).toBundle()
        )
    }
}
