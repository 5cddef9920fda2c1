package shop.details

import androidx.fragment.app.FragmentActivity
import app.lineup.selectplayer.ChainHelper
import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity
import launcher.ActivityLauncher

/**
 * Opens shop details as a new ShopDetailActivity instead of inside the current screen.
 */
class ShopDetailsActivityNavigator : ShopDetailsNavigator {
    override fun openShopDetail(activity: FragmentActivity, itemId: Long) {
        ActivityLauncher.launchActivity(
                activity,
                ShopDetailActivity::class.java,
                bundle = ChainHelper.taskWithLong(
                        "com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.EXTRA_KEY_ITEM_ID",
                        itemId)
        )
    }
}
