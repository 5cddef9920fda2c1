// Stand-in for the transaction lookup of the Blocto FCL Android SDK, which is not served and
// needs a Flow access node: it reads the result from the access node's stand-in, the stand-in
// server (the Flow REST API's GET v1/transaction_results/{id}).
package up

import com.google.gson.JsonParser
import com.nftco.flow.sdk.FlowTransactionResult
import com.nftco.flow.sdk.FlowTransactionStatus
import pp.FlowAccessNode

fun fetchTransactionResult(transactionId: String): FlowTransactionResult? {
    val result = JsonParser.parseString(FlowAccessNode.send("GET", "v1/transaction_results/$transactionId", null)).asJsonObject
    val status = when (result.get("status").asString) {
        "Pending" -> FlowTransactionStatus.PENDING
        "Finalized" -> FlowTransactionStatus.FINALIZED
        "Executed" -> FlowTransactionStatus.EXECUTED
        "Sealed" -> FlowTransactionStatus.SEALED
        "Expired" -> FlowTransactionStatus.EXPIRED
        else -> FlowTransactionStatus.UNKNOWN
    }
    // Events are always empty here, though the Flow REST API's result lists them.
    return FlowTransactionResult(status, result.get("status_code").asInt, result.get("error_message").asString, emptyList())
}
