/*
 * Builds a URI that asks the wallet to send an encoded Flow transaction from a given address, and
 * reads the transaction hash from the reply. The request carries the from and flow_transaction
 * parameters. A reply with a missing or empty tx_hash reports INVALID_RESPONSE; otherwise the hash
 * goes to onSuccess.
 */
package app.blockchain

import android.net.Uri

class FlowTransactionUriHandler(
        val fromAddress       : String?,
        val encodedTxData     : String?,
        successResumeLambda                    : wallet.blocto.StringResumeLambda,
        errorResumeLambda                      : wallet.blocto.StringErrorResumeLambda
) : wallet.method.BaseMethod<String>(Blockchain.FLOW, successResumeLambda, errorResumeLambda) {

    override fun encodeToUri(scheme : String, domain: String, action: String): Uri.Builder {
        return super.encodeToUri(scheme, domain, action)
                    .appendQueryParameter("from", fromAddress)
                    .appendQueryParameter("flow_transaction", encodedTxData)
    }

    override fun handleResponse(uri: Uri) {
        val tx_hash = uri.getQueryParameter("tx_hash")
        if (tx_hash.isNullOrEmpty()) {
            onError.invoke(wallet.error.WalletError.INVALID_RESPONSE)
            return
        }

        onSuccess.invoke(tx_hash)
    }

    override fun getMethodName(): String {
        return "flow_send_transaction"
    }
}
