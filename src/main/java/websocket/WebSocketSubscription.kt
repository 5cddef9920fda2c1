/*
 * Describes a websocket subscription request. The only public constructor fixes the type to MATCH
 * and subscribe to true, so callers supply just the reference id. toString prints all three fields
 * under the WSSubDTO label.
 */
package websocket

data class WebSocketSubscription private constructor(
    private val type: String,
    private val referenceId: Long,
    private val subscribe: Boolean
) {

    constructor(referenceId: Long) : this("MATCH", referenceId, true)

    override fun toString(): String =
        "WSSubDTO(type=$type, referenceId=$referenceId, subscribe=$subscribe)"
}
