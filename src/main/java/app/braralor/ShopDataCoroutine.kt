/*
 * Wraps one shop-build request so the fragment can run it in a job; invokeSuspend passes the
 * stored data to the fragment's current uiItemMapper.
 */
package app.braralor

import shop.synenia.SyneNia
import app.user3.User
import com.android.billingclient.api.SkuDetails

class ShopDataCoroutine(
    val fragment: EldeLinFragment,
    val dynamicItems: List<Pair<SyneNia, SkuDetails>>,
    val user: User,
    val isSubscriptionExpired: Boolean
) {

    suspend fun invokeSuspend() {

        val mapper = fragment.uiItemMapper

        mapper.buildItems(dynamicItems, user, isSubscriptionExpired)
    }

}
