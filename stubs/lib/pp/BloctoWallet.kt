// Stand-in for the Blocto wallet provider of the Blocto FCL Android SDK, which is not served and
// needs the Blocto app. Signing in gives a fixed local test account at once; a transaction is
// signed by that account (it authorizes, proposes and pays) and sent to the Flow access node, whose
// stand-in is the stand-in server (the Flow REST API's POST v1/transactions under the one server
// setting, tfc.server.url). The node's answer gives the transaction's id.
package pp

import app.flow.FlowClient
import client.FlowApiClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nftco.flow.sdk.FlowAddress
import com.nftco.flow.sdk.FlowArgument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.User
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * appId is kept but never read, unlike Blocto's SDK, which identifies the app by it.
 */
class BloctoWallet private constructor(val appId: String) : FlowApiClient.Api {

    override suspend fun authenticate() {
        FlowClient.config = User(TEST_ADDRESS)
    }

    override suspend fun mutate(
        script: String,
        arguments: List<FlowArgument>,
        gasLimit: ULong,
        payerAddresses: List<FlowAddress>?
    ): String {
        // Nothing goes to the Blocto app and nothing is signed: the body below carries no
        // reference block, key index, sequence number or signatures, fields the Flow REST API's
        // transaction body has.
        val signer = FlowClient.config?.address ?: throw IllegalStateException("not signed in to the wallet")
        val encoder = Base64.getEncoder()
        val transaction = JsonObject().apply {
            addProperty("script", encoder.encodeToString(script.toByteArray()))
            add("arguments", JsonArray().apply { arguments.forEach { add(encoder.encodeToString(it.bytes)) } })
            addProperty("gas_limit", gasLimit.toString())
            addProperty("payer", signer)
            add("proposal_key", JsonObject().apply { addProperty("address", signer) })
            add("authorizers", JsonArray().apply {
                (payerAddresses ?: listOf(FlowAddress(signer))).forEach { add(it.formatted) }
            })
        }
        return withContext(Dispatchers.IO) {
            JsonParser.parseString(FlowAccessNode.send("POST", "v1/transactions", transaction.toString()))
                .asJsonObject.get("id").asString
        }
    }

    companion object {
        const val TEST_ADDRESS = "0x0000000000000001"

        fun instance(appId: String): BloctoWallet = BloctoWallet(appId)
    }
}

/** The Flow access node's REST API, at the stand-in server. */
object FlowAccessNode {
    fun send(method: String, path: String, body: String?): String {
        val base = System.getProperty("tfc.server.url") ?: throw IOException("no Flow access node set")
        val connection = URL(base.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            if (connection.responseCode / 100 != 2) {
                throw IOException("access node: HTTP ${connection.responseCode} for $method $path")
            }
            return connection.inputStream.use { String(it.readBytes()) }
        } finally {
            connection.disconnect()
        }
    }
}
