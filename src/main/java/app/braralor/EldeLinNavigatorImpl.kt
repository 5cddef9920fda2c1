package app.braralor

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.shop.coins.EldeLinActivity
import app.util.ActivityLauncher

class EldeLinNavigatorImpl : EldeLinFragmentListener{
    override fun onResult(currentActivity: FragmentActivity, isTopUp: Boolean) {
        val bundle = Bundle().apply {
            // This key string must match the one EldeLinActivity reads; the boolean decides
            // whether the top-up list is built.
            putBoolean("com.rensafen.tfc.components.home.shop.coins.EldeLinActivity.EXTRA_KEY_IS_TOP_UP", isTopUp)
        }
        // The false argument is passed unchanged to ActivityLauncher; its meaning is set there.
        ActivityLauncher.launchActivity(
            currentActivity,
            EldeLinActivity::class.java,
            false,
            bundle = bundle
        )
    }
}
