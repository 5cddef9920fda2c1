package app.braralor

import com.android.billingclient.api.SkuDetails
import shop.synenia.SyneNia

/**
 * Every row type the coin shop list can show; each delegate claims one subclass.
 */
sealed class EldeLinItem {
    data class EldeLinHeader(val balance: Double) : EldeLinItem()
    data class EldeLinSpecial(val syneNia: SyneNia, val skuDetails: SkuDetails) : EldeLinItem()
    /**
     * label must be LABEL_SUBSCRIPTION or LABEL_COIN_TICKETS, as EldeLinLabelViewHolder shows
     * text only for those two.
     */
    data class EldeLinLabel(val label: String) : EldeLinItem()
    data class EldeLinSubscription(val syneNia: SyneNia, val skuDetails: SkuDetails) : EldeLinItem()

    data class EldeLinPackage(val syneNia: SyneNia, val skuDetails: SkuDetails) : EldeLinItem()
    data class EldeLinCoinsPurchased(val syneNia: SyneNia) : EldeLinItem()
    object EldeLinTopUpHeader : EldeLinItem()
    object EldeLinTopUpFooter : EldeLinItem()
    data class EldeLinTopUpPackage(val syneNia: SyneNia, val skuDetails: SkuDetails) : EldeLinItem()
    data class EldeLinTopUpPurchased(val syneNia: SyneNia) : EldeLinItem()
    data class EldeLinTopUpSubscription(val syneNia: SyneNia, val skuDetails: SkuDetails) : EldeLinItem()
}

/**
 * EldeLinLabelViewHolder matches these strings literally, so changing one here leaves its label
 * empty.
 */
const val LABEL_SUBSCRIPTION = "LABEL SUBSCRIPTION"
const val LABEL_COIN_TICKETS = "COIN TICKETS"
