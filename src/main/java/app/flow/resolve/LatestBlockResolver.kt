/*
 * Fetches the latest sealed block from the Flow access node picked by network, and stores its id
 * on the interaction as the reference block.
 */
package app.flow.resolve

import com.nftco.flow.sdk.Flow
import config.Config
import model.Interaction

class LatestBlockResolver : Resolver {

    override suspend fun resolve(tx: Interaction) {
        // Network 4 selects the mainnet access node.
        val host = if (Config.network == 4) "access.mainnet.nodes.onflow.org" else "access.devnet.nodes.onflow.org"
        val fAPI = Flow.newAccessApi(host)
        val block = fAPI.getLatestBlock(true)

        // The id is stored in base16 (hex) form.
        tx.message.refBlock = block.id.base16Value
    }
}
