/*
 * Opens the detail screen for a shop item id.
 */
package shop.details

import androidx.fragment.app.FragmentActivity

interface ShopDetailsNavigator {
    fun openShopDetail(activity: FragmentActivity, itemId: Long)
}
