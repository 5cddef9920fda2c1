/*
 * Posts a JSON body to this service's endpoint with its params and returns the untyped response.
 */
package app.flow.resolve

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import network.postRequest
import serialization.json
import service.Service
import ui.RequestException

internal suspend fun Service.getAccounts(body: JsonObject): Any? {
    // Endpoint and params must both be set; either missing throws RequestException before any
    // request is sent.
    val p = endpoint ?: throw RequestException("Endpoint is null.")
    val args = params ?: throw RequestException("Params is null.")

    val input = json.encodeToJsonElement(body)
    val input2 = input.jsonObject
    return postRequest(p, args, input2)
}
