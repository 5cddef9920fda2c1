/*
 * Submits Flow blockchain transactions for the user's account and waits for each one to seal. The
 * constructor configures FlowSdk's network, wallets and app info. Each transaction method fills
 * contract addresses into a Cadence script, submits it through FlowClient.mutate and waits in
 * waitForSeal before it emits the transaction id. buildRequest gets its signer from fetchPlaylist,
 * which reads FlowClient's config or authenticates. The burn in buildRequest needs the TFCItems
 * collection that fetchStream creates, and no flow sends anything until it is collected.
 */
package app.platform

import android.content.Context
import bd.replacePlaceholders
import com.rensafen.tfc.R
import com.google.gson.Gson
import com.nftco.flow.sdk.FlowAddress
import com.nftco.flow.sdk.FlowArgument
import com.nftco.flow.sdk.FlowTransactionStatus
import com.nftco.flow.sdk.cadence.JsonCadenceBuilder
import app.flow.FlowClient
import hp.AppInfo
import hp.FlowSdk
import model.CallResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import pp.BloctoWallet
import up.fetchTransactionResult
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext

class AppFclHelper(context: Context, gson: Gson, private val logger: Logger) : StreamRepository {

    /**
     * Configuration runs at construction, so FlowSdk is set up before any flow here reaches
     * FlowClient; each new instance configures it again.
     */
    init {
        val isUat = "production".equals("uat", true)
        val network = if (isUat) 3 else 4
        val bloctoWallet = BloctoWallet.instance("YOUR_BLOCTO_APP_ID")
        val wallets = listOf(bloctoWallet)
        val name = context.getString(R.string.app_name)
        val appInfo = AppInfo(name, null)
        FlowSdk.configure(FlowSdk.Setting.Network(network))
        FlowSdk.configure(FlowSdk.Setting.Wallets(wallets))
        FlowSdk.configure(FlowSdk.Setting.App(appInfo))
    }

    // Sets up the TFCItems collection, storefront and FUSD / USDC vaults on the user's account
    override fun fetchStream(userAddress: String): Flow<String> = flow {
        val address = FlowAddress(userAddress)
        // The user is the only authorizer, so that account is the AuthAccount in prepare and holds
        // every resource the script creates.
        val authorizers = listOf(address)
        // Each block saves and links a resource only when borrow returns nil, so running this on
        // an account that is already set up keeps the existing resources and does not re-link
        // them. MetadataViews and NonFungibleToken share one placeholder, so both resolve to one
        // address.
        val cadenceScript = """import NonFungibleToken from NON_FUNGIBLE_TOKEN_ADDRESS
import TFCItems from TFC_ITEMS_ADDRESS
import NFTStorefront from NFT_STOREFRONT_ADDRESS
import FiatToken from FIAT_TOKEN_ADDRESS
import FUSD from FUSD_TOKEN_ADDRESS
import FungibleToken from FUNGIBLE_TOKEN_ADDRESS
import MetadataViews from NON_FUNGIBLE_TOKEN_ADDRESS

transaction {
    prepare(signer: AuthAccount) {

        // TFCItems
        if signer.borrow<&TFCItems.Collection>(from: TFCItems.CollectionStoragePath) == nil {
            signer.save(<-TFCItems.createEmptyCollection(), to: TFCItems.CollectionStoragePath)
            signer.link<&TFCItems.Collection{TFCItems.TFCItemsCollectionPublic, NonFungibleToken.CollectionPublic, NonFungibleToken.Receiver, MetadataViews.ResolverCollection}>(TFCItems.CollectionPublicPath, target: TFCItems.CollectionStoragePath)
        }

        // NFTStorefront
        if signer.borrow<&NFTStorefront.Storefront>(from: NFTStorefront.StorefrontStoragePath) == nil {
            signer.save(<- NFTStorefront.createStorefront(), to: NFTStorefront.StorefrontStoragePath)
            signer.link<&NFTStorefront.Storefront{NFTStorefront.StorefrontPublic}>(NFTStorefront.StorefrontPublicPath, target: NFTStorefront.StorefrontStoragePath)
        }

        // FUSD
        if signer.borrow<&FUSD.Vault>(from: /storage/fusdVault) == nil {
            signer.save(<-FUSD.createEmptyVault(), to: /storage/fusdVault)
            signer.link<&FUSD.Vault{FungibleToken.Receiver}>(/public/fusdReceiver, target: /storage/fusdVault)
            signer.link<&FUSD.Vault{FungibleToken.Balance}>(/public/fusdBalance, target: /storage/fusdVault)
        }

        // USDC
        if signer.borrow<&FiatToken.Vault>(from: FiatToken.VaultStoragePath) == nil {
            signer.save(<-FiatToken.createEmptyVault(), to: FiatToken.VaultStoragePath)
            signer.link<&FiatToken.Vault{FungibleToken.Receiver}>(FiatToken.VaultReceiverPubPath, target: FiatToken.VaultStoragePath)
            signer.link<&FiatToken.Vault{FiatToken.ResourceId}>(FiatToken.VaultUUIDPubPath, target: FiatToken.VaultStoragePath)
            signer.link<&FiatToken.Vault{FungibleToken.Balance}>(FiatToken.VaultBalancePubPath, target: FiatToken.VaultStoragePath)
        }
    }
}""".replacePlaceholders(
            mapOf(
                "NON_FUNGIBLE_TOKEN_ADDRESS" to "0x1d7e57aa55817448",
                "TFC_ITEMS_ADDRESS" to "0x81e95660ab5308e1",
                "NFT_STOREFRONT_ADDRESS" to "0x4eb8a10cb9f87357",
                "FUSD_TOKEN_ADDRESS" to "0x3c5959b568896393",
                "FIAT_TOKEN_ADDRESS" to "0xb19436aae4d94622",
                "FUNGIBLE_TOKEN_ADDRESS" to "0xf233dcee88fe0abe"
            )
        )
        // The id is emitted only after waitForSeal returns, so a received value means the
        // transaction sealed without an error message; a submit failure or any exception from
        // waitForSeal ends the flow with that exception.
        when (val result = FlowClient.mutate(cadenceScript, null, 300UL, authorizers)) {
            is CallResult.Success -> {
                val sealedFlowId = result.value
                waitForSeal(sealedFlowId)
                emit(sealedFlowId)
            }
            is CallResult.Failure -> throw result.error
        }
    }

    // Emits the address of the current user, authenticating first when no address is known yet
    override fun fetchPlaylist(): Flow<String> = flow {
        val config = FlowClient.config
        var sealedAccount = config?.address ?: ""
        // A null config or null address means no address is known; a known address is emitted and
        // the flow returns, so authenticate runs only when there is none.
        if (sealedAccount.isNotEmpty()) {
            emit(sealedAccount)
            return@flow
        }
        when (val result = FlowClient.authenticate()) {
            is CallResult.Success -> emit(result.value)
            is CallResult.Failure -> throw result.error
        }
    }

    override fun buildRequest(requestId: String, tokenIds: List<Long>): Flow<String> {

        // fetchPlaylist emits at most one address, so flatMapConcat submits at most one burn per
        // collection; if authentication fails, nothing is submitted and that exception ends this
        // flow.
        return fetchPlaylist().flatMapConcat {
            val address = FlowAddress(it)
            val proposerKey: ULong = 9999UL
            // The script panics when the signer has no TFCItems collection, so fetchStream must
            // have set the account up first; the failed transaction then reaches the caller as
            // waitForSeal's IllegalStateException carrying the chain's error message.
            val cadenceScript = """
import NonFungibleToken from NON_FUNGIBLE_TOKEN_ADDRESS
import TFCItems from TFC_ITEMS_ADDRESS
transaction(itemIDs: [UInt64], requestID: String) {
let collectionRef: &TFCItems.Collection
prepare(signer: AuthAccount) {
self.collectionRef = signer.borrow<&TFCItems.Collection>(from: TFCItems.CollectionStoragePath)
?? panic("Could not borrow a reference to the owner's TFCItems collection")
}
execute {
self.collectionRef.batchBurn(burnIDs: itemIDs, requestID: requestID)
}
}""".replacePlaceholders(
                mapOf(
                    "NON_FUNGIBLE_TOKEN_ADDRESS" to "0x1d7e57aa55817448",
                    "TFC_ITEMS_ADDRESS" to "0x81e95660ab5308e1"
                )
            )
            // Each Long id becomes a Cadence UInt64, so listOf(3L, 7L) becomes a two-element
            // UInt64 array.
            val tokenIdsFlowArgument = FlowArgument(JsonCadenceBuilder().array(tokenIds.map {
                JsonCadenceBuilder().uint64(it)
            }))
            val requestIdFlowArgument = FlowArgument(JsonCadenceBuilder().string(requestId))
            // The order must match transaction(itemIDs, requestID), because Cadence arguments are
            // positional.
            val cadenceArguments: List<FlowArgument> = listOf(tokenIdsFlowArgument, requestIdFlowArgument)
            val authorizers = listOf(address)

            when (val result = FlowClient.mutate(cadenceScript, cadenceArguments, proposerKey, authorizers)) {
                is CallResult.Success -> {
                    val sealedFlowId = result.value
                    waitForSeal(sealedFlowId)
                    flowOf(sealedFlowId)
                }
                is CallResult.Failure -> throw result.error
            }
        }
    }

    // Polls the transaction result every [pause] ms until it is sealed. Throws when [timeout] ms have passed,
    // when the coroutine is no longer active or when the sealed transaction carries an error message.
    @Suppress("SameParameterValue")
    private suspend fun waitForSeal(transactionId: String, pause: Long = 3000L, timeout: Long = 180_000L): String {
        // If timeout did not exceed pause, the loop would time out after its first fetch; require
        // throws IllegalArgumentException instead.
        require(timeout > pause) { "timeout < pause" }
        logger.logFinish()

        val start = System.nanoTime()
        while (true) {
            // A coroutine that is already cancelled when an iteration starts is reported as an
            // IllegalStateException instead of fetching again.
            if (!coroutineContext.isActive) {
                throw IllegalStateException("Something went wrong, probably this was cancelled")
            }
            // fetch off the calling thread
            val transaction = withContext(Dispatchers.IO) {
                fetchTransactionResult(transactionId)
            }
            // A null result or any status short of SEALED keeps the loop polling.
            if (transaction?.status == FlowTransactionStatus.SEALED) {
                logger.logFinish()
                // A sealed transaction with an error message has failed, so the message is thrown
                // instead of returning the id.
                if (transaction.errorMessage.isNotEmpty()) {
                    throw IllegalStateException(transaction.errorMessage)
                }
                return transactionId
            }
            delay(pause)
            // Elapsed nanoseconds are converted to milliseconds and checked only after each pause;
            // with the defaults, elapsed time reaches 180 000 ms by the 60th 3 000 ms delay, so at
            // most 60 fetches are made.
            if ((System.nanoTime() - start) / 1_000_000 >= timeout) {
                throw TimeoutException("Timeout while waiting for transactionId: $transactionId to be sealed")
            }
        }
    }

}
