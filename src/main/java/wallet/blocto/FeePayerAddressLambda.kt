/*
 * Blocking getter that fetches the fee payer address. It picks the API host by environment
 * ordinal, sends a GET to /flow/feePayer on the shared HTTP client, decodes the body as
 * FeePayerResponse and returns its address.
 */
package wallet.blocto

import config.SdkConfigProvider
import feepayer.FeePayerResponse
import kotlinx.serialization.decodeFromString
import network.NetworkClients
import network.NetworkSettings
import okhttp3.Request

internal val invoke: String
	get() {
		// Forces the lazy SDK configuration before the request is built.
		SdkConfigProvider.sdkConfig.value.settings

		val client = NetworkClients.httpClient

		val requestBuilder = Request.Builder()

		// Only ordinals 0 and 1 are mapped to hosts; any other environment throws before a request
		// is built.
		val url = when (NetworkSettings.env.ordinal) {
			0 -> "https://api.blocto.app"
			1 -> "https://api-dev.blocto.app/"
			else -> throw NoWhenBranchMatchedException()
		}


		requestBuilder.url(
			"$url/flow/feePayer"
		)


		requestBuilder.method("GET", null)

		val request = requestBuilder.build()
		// use closes the response on every path. A failed status throws with the code and body
		// text, and a missing body is decoded as an empty string.
		return client.newCall(request).execute().use {
			if (!it.isSuccessful)
				throw Exception("code: ${it.code}, message=${it.body?.string()}")

			val result = it.body?.string().orEmpty()

			val response = NetworkClients.json.decodeFromString<FeePayerResponse>(
				result
			)

			response
		}.address
	}
