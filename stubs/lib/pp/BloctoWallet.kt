// Stand-in for the Blocto wallet provider of the Blocto FCL Android SDK, which is not served and
// needs the Blocto app. Signing in gives a fixed local test account at once, and every
// transaction is accepted with a made-up id.
package pp

import app.flow.FlowClient
import client.FlowApiClient
import com.nftco.flow.sdk.FlowAddress
import com.nftco.flow.sdk.FlowArgument
import model.User
import java.util.UUID

class BloctoWallet private constructor(val appId: String) : FlowApiClient.Api {

    override suspend fun authenticate() {
        FlowClient.config = User(TEST_ADDRESS)
    }

    override suspend fun mutate(
        script: String,
        arguments: List<FlowArgument>,
        gasLimit: ULong,
        payerAddresses: List<FlowAddress>?
    ): String = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "")

    companion object {
        const val TEST_ADDRESS = "0x0000000000000001"

        fun instance(appId: String): BloctoWallet = BloctoWallet(appId)
    }
}
