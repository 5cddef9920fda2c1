/*
 * Contract for producing shop rows: buildItems turns packs paired with store details into rows,
 * and events publishes them.
 */
package app.braralor

import app.user3.User
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.StateFlow
import shop.synenia.SyneNia

interface EldeLinDataSource {

    fun onCoinsPurchased(syneNia: SyneNia, isTopUp: Boolean)

    /**
     * isTopUp changes how the packs are shown.
     */
    fun buildItems(coinPacks: List<Pair<SyneNia, SkuDetails>>, user: User, isTopUp: Boolean)

    val events: StateFlow<List<EldeLinItem>>
}
