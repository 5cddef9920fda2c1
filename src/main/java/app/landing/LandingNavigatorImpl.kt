/*
 * Starts the landing activity with the given link stored in its extras bundle.
 */
package app.landing

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.rensafen.tfc.components.landing.LandingPageActivity

import app.util.ActivityLauncher

internal class LandingNavigatorImpl : LandingNavigator {
    /**
     * The link is stored as given, with no check, so an empty string reaches the landing activity
     * unchanged.
     */
    override fun launch(activity: FragmentActivity, dynLink: String) {
        val bundle = Bundle()
        // The key is the landing activity's fully qualified name plus a suffix.
        bundle.putString("com.rensafen.tfc.components.landing.LandingPageActivity.EXTRA_KEY_DYN_LINK", dynLink)
        // The launcher finishes behind the landing screen.
        ActivityLauncher.launchActivity(
            activity,
            LandingPageActivity::class.java,
            true,
            false,
            bundle
        )
    }
}
