/*
 * Starts the redeem activity with the code placed in its extras under a fixed key.
 */
package app.redeem2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.redeem.RedeemActivity
import app.util.ActivityLauncher

class RedeemNavigatorImpl : RedeemNavigator {
    override fun startRedeem(activity: FragmentActivity, code: String) {
        ActivityLauncher.openActivity(activity, RedeemActivity::class.java, extras = Bundle().apply {
            // The receiving activity must read this exact key to get the code.
            putString("com.rensafen.tfc.components.home.redeem.RedeemActivity.EXTRA_KEY_REDEEMABLE_CODE", code)
        })
    }
}
