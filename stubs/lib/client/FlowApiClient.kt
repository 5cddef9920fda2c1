// Stand-in for the wallet provider holder of the Blocto FCL Android SDK, which is not served: the
// provider chosen with FlowSdk.configure(FlowSdk.Setting.Wallets(...)) answers the FCL calls.
package client

import com.nftco.flow.sdk.FlowAddress
import com.nftco.flow.sdk.FlowArgument

object FlowApiClient {
    var api: Api? = null

    interface Api {
        suspend fun authenticate()

        /** Returns the id of the sent transaction. */
        suspend fun mutate(
            script: String,
            arguments: List<FlowArgument>,
            gasLimit: ULong,
            payerAddresses: List<FlowAddress>?
        ): String
    }
}
