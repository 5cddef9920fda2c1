/*
 * Orders pack pairs by their SyneNia coins through ComparisonUtils.compareValues and ignores
 * SkuDetails; EldeLinItemsBuilder uses it to sort the plain packs.
 */
package app.braralor

import app.playerprofile.ComparisonUtils
import com.android.billingclient.api.SkuDetails
import shop.synenia.SyneNia

class SyneNiaComparator : Comparator<Pair<SyneNia, SkuDetails>> {
    override fun compare(o1: Pair<SyneNia, SkuDetails>, o2: Pair<SyneNia, SkuDetails>): Int {
        return ComparisonUtils.compareValues(o1.first.coins, o2.first.coins)
    }
}
