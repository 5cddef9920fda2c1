/*
 * Builds the shop's row list from coin packs and the user, and publishes it through one
 * MutableStateFlow that events and uiItems both expose. buildItems lays out rows in a fixed order:
 * header rows, then the first highlighted pack as a special row, then subscription-active packs,
 * then the remaining packs ordered by SyneNiaComparator. When isTopUp is true, the rows use the
 * top-up variants and the section labels are left out. onCoinsPurchased overwrites the whole list,
 * so the order of these two calls decides what the screen shows.
 */
package app.braralor

import app.user3.User
import com.android.billingclient.api.SkuDetails
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shop.synenia.SyneNia

class EldeLinItemsBuilder(
    private val coroutineContext: CoroutineContext
) : EldeLinDataSource {

    private val items = MutableStateFlow<List<EldeLinItem>>(emptyList())
    override val events: StateFlow<List<EldeLinItem>>
        get() = items

    override fun buildItems(coinPacks: List<Pair<SyneNia, SkuDetails>>, user: User, isTopUp: Boolean) {
        val result = mutableListOf<EldeLinItem>()
        // The top-up list puts its header and footer rows next to each other at the very start,
        // ahead of every pack row.
        if(!isTopUp){
            result.add(EldeLinItem.EldeLinHeader(user.coins))
        } else {
            result.add(EldeLinItem.EldeLinTopUpHeader)
            result.add(EldeLinItem.EldeLinTopUpFooter)
        }

        // Add special packs
        coinPacks.firstOrNull { it.first.highlight }?.let {
            result.add(
                EldeLinItem.EldeLinSpecial(it.first, it.second)
            )
        }

        // Add subscriptions
        val subs = coinPacks.filter { it.first.subscriptionActive }
        // A pack that is both highlighted and subscription-active passes both filters, so it shows
        // up as the special row and again here.
        if (subs.isNotEmpty()) {
            if(!isTopUp) {
                result.add(EldeLinItem.EldeLinLabel(LABEL_SUBSCRIPTION))
                subs.forEach { result.add(EldeLinItem.EldeLinSubscription(it.first, it.second)) }
            }else{
                subs.forEach { result.add(EldeLinItem.EldeLinTopUpSubscription(it.first, it.second)) }
            }
        }

        // add coin packs
        val packs =
            coinPacks.filterNot { it.first.highlight }.filterNot { it.first.subscriptionActive }
                .sortedWith(SyneNiaComparator())
        // For example, a non-top-up list with packs C and D that are neither highlighted nor
        // subscribed gives the rows label COIN TICKETS, then C and D in comparator order.
        if (packs.isNotEmpty()) {
            if(!isTopUp){
                result.add(EldeLinItem.EldeLinLabel(LABEL_COIN_TICKETS))
                packs.forEach { result.add(EldeLinItem.EldeLinPackage(it.first, it.second)) }
            }else{
                packs.forEach { result.add(EldeLinItem.EldeLinTopUpPackage(it.first, it.second)) }
            }

        }

        // StateFlow skips a value equal to the current one, so rebuilding from unchanged data
        // emits nothing.
        items.value = result
    }

    override fun onCoinsPurchased(syneNia: SyneNia, isTopUp: Boolean){
        val result = mutableListOf<EldeLinItem>()
        // The built list is thrown away and replaced by this single purchased row until buildItems
        // runs again.
        if(!isTopUp) result.add(EldeLinItem.EldeLinCoinsPurchased(syneNia)) else result.add(EldeLinItem.EldeLinTopUpPurchased(syneNia))
        items.value = result
    }

    /** The list as the fragment's item updates read it. */
    fun uiItems(): StateFlow<List<EldeLinItem>> = events
}
