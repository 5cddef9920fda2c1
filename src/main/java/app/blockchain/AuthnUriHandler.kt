/*
 * Builds a Flow authentication request URI for the wallet and turns the wallet's reply URI into an
 * authentication result. encodeToUri adds the app id and nonce to the base request. handleResponse
 * reads the account address, then collects indexed account proofs for that address. It passes the
 * result to onSuccess, or reports INVALID_RESPONSE to onError.
 */
package app.blockchain

import android.net.Uri

class AuthnUriHandler(
        val flowAppId : String?,
        val flowNonce : String?,
        successResumeLambda: wallet.blocto.SuccessResumeLambda,
        errorResumeLambda: wallet.blocto.ErrorResumeLambda
) : wallet.method.BaseMethod<wallet.model.AuthnResult>(Blockchain.FLOW, successResumeLambda, errorResumeLambda) {

    override fun encodeToUri(scheme : String, domain: String, action: String): Uri.Builder {
        val builder = super.encodeToUri(scheme, domain, action)

        // Each optional parameter is left out when null, so the request can carry neither, one or
        // both of them.
        if (flowAppId != null) {
            builder.appendQueryParameter("flow_app_id", flowAppId)
        }
        if (flowNonce != null) {
            builder.appendQueryParameter("flow_nonce", flowNonce)
        }

        return builder
    }

    override fun handleResponse(uri: Uri) {
        val address = uri.getQueryParameter("address")
        // A missing or empty address rejects the whole response before any proof is read.
        if (address.isNullOrEmpty()) {
            onError.invoke(wallet.error.WalletError.INVALID_RESPONSE)
            return
        }

        val methodType = "authn"
        if (!listOf("authn", "user_signature").contains(methodType)) {
            throw Exception("Invalid method type: $methodType")
        }
        val proofs: ArrayList<wallet.model.AccountProof>       = ArrayList()
        // Proof keys are indexed, as in account_proof[0][address], account_proof[0][key_id] and
        // account_proof[0][signature], then the same keys with index 1.
        val param   = if ("authn" == methodType) "account_proof" else "user_signature"
        var index   = 0
        // only a list that ends cleanly is kept; a mismatched or incomplete entry drops all proofs
        var accountProofs: ArrayList<wallet.model.AccountProof>? = null
        while (true) {
            // The loop stops cleanly at the first index with no address key. For example, if
            // entries 0 and 1 exist and 2 does not, two proofs are kept. If no entry exists, the
            // proofs are null.
            if (uri.getQueryParameter("$param[$index][address]") == null) {
                accountProofs = if (proofs.isEmpty()) null else proofs
                break
            }
            uri.getQueryParameter("$param[$index][address]")?.takeIf { it == address } ?: break
            val keyId = uri.getQueryParameter("$param[$index][key_id]")   ?: break
            val signature = uri.getQueryParameter("$param[$index][signature]") ?: break

            proofs.add(wallet.model.AccountProof(address, keyId, signature))
            ++index
        }

        // If both the app id and the nonce were sent, at least one proof is required. Otherwise a
        // response without proofs still succeeds, with null proofs.
        if (flowAppId != null && flowNonce != null
            && (accountProofs.isNullOrEmpty()
        ))
        {
            onError.invoke(wallet.error.WalletError.INVALID_RESPONSE)
            return
        }

        onSuccess.invoke(wallet.model.AuthnResult(this.flowAppId, this.flowNonce, address, accountProofs))
    }

    override fun getMethodName(): String {
        return "authn"
    }
}
