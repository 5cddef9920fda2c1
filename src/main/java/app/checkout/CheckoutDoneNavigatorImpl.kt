package app.checkout

import androidx.fragment.app.FragmentActivity

import app.lineup.selectplayer.ChainHelper
import app.navigation.ActivityLauncher

import com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity

class CheckoutDoneNavigatorImpl : CheckoutDoneNavigator {
    override fun openCheckoutDone(activity: FragmentActivity, itemId: Long) {
        // The extra key string must match the one CheckoutDoneActivity reads for the item id.
        ActivityLauncher.launchActivity(
            activity,
            CheckoutDoneActivity::class.java,
            ChainHelper.bundleWithLong(
                "com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity.EXTRA_KEY_ITEM_ID",
                itemId
            )
        )
    }
}
