/*
 * Declares the redeem-code lookup and redemption operations, each delivering its result as a Flow.
 */
package app.redeem

import app.marketplace.MarketplaceItem
import kotlinx.coroutines.flow.Flow
import redeemable.RedeemableCode

interface RedeemCodeService {
    fun getRedeemCode(redeemCode: String): Flow<RedeemableCode>
    fun redeemCode(redeemCode: String): Flow<List<MarketplaceItem>>
}
