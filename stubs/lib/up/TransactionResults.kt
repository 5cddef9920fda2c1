// Stand-in for the transaction lookup of the Blocto FCL Android SDK, which is not served and
// needs a Flow access node: every transaction reads as sealed without error.
package up

import com.nftco.flow.sdk.FlowTransactionResult
import com.nftco.flow.sdk.FlowTransactionStatus

fun fetchTransactionResult(transactionId: String): FlowTransactionResult? =
    FlowTransactionResult(FlowTransactionStatus.SEALED, 0, "", emptyList())
