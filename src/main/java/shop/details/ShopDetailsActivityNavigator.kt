/*
 * Opens the detail screen for one shop item by launching ShopDetailActivity through
 * ActivityLauncher, with the item id in the bundle.
 */
package shop.details

import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity
import app.util.ActivityLauncher

class ShopDetailsActivityNavigator : ShopDetailsNavigator {
    override fun openShopDetail(activity: FragmentActivity, itemId: Long) {
        ActivityLauncher.launchActivity(
                activity,
                ShopDetailActivity::class.java,
                bundle = bundleOf(
                        "com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.EXTRA_KEY_ITEM_ID" to
                        itemId)
        )
    }
}
