/*
 * Mutable holder for script, gas limit and arguments; script and limit start null.
 */
package flow.request

import com.nftco.flow.sdk.FlowArgument

class FlowTransactionRequest {
    var script: String? = null
    var gasLimit: Int? = null
    var arguments = mutableListOf<FlowArgument>()
}
