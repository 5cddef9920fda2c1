/*
 * Singleton that runs authentication and mutation calls through the shared FlowApiClient.api,
 * returning CallResult.Success on success and CallResult.Failure for exceptions caught inside each
 * try.
 */
package app.flow

import app.flow.resolve.resolveAddresses
import auth.NotAuthenticatedException
import client.FlowApiClient
import com.nftco.flow.sdk.FlowAddress
import com.nftco.flow.sdk.FlowArgument
import exception.ProviderNotSetException
import model.CallResult
import model.User

object FlowClient {

    /**
     * The address in this value is what authenticate returns once the API call completes.
     */
    var config : User? = null

    @Throws(ProviderNotSetException::class)
    suspend fun authenticate() : CallResult<String> {
        // A missing provider is thrown to the caller, not wrapped in a failure
        val api = FlowApiClient.api ?: throw ProviderNotSetException()
        return try {

            api.authenticate()
            // If config or its address is null here, authenticate returns a Failure holding
            // NotAuthenticatedException.
            val result  = config?.address ?: throw NotAuthenticatedException()
            CallResult.Success(result)
        } catch (e: Exception) {
            CallResult.Failure(e)
        }
    }

    suspend fun mutate(
        script: String,
        arguments: List<FlowArgument>?,
        gasLimit : ULong,
        payerAddresses: List<FlowAddress>?) : CallResult<String> {
        return try {
            // This check is inside the try, so unlike in authenticate a missing provider comes
            // back as a Failure instead of being thrown.
            val api = FlowApiClient.api ?: throw ProviderNotSetException()

            val replaced = resolveAddresses(script)
            val result = api.mutate(replaced, arguments ?: emptyList(), gasLimit, payerAddresses)

            CallResult.Success(result)
        } catch (e : Exception) {
            CallResult.Failure(e)
        }

    }

}
