/*
 * Turns each match-action frame into a message by decoding it with Gson into a wrapper and
 * emitting only the payload, while connecting and retrying come from the auto-retry base.
 */
package app.websocket

import com.google.gson.Gson
import app.platform.Logger
import app.match.MatchAction
import okhttp3.OkHttpClient

open class MatchActionWebSocketEvent(
    logger: Logger,
    private val gson: Gson,
    client: OkHttpClient
) : AutoRetryBaseWebSocketEvent<MatchAction>(client, logger) {

    final override fun parseEvent(text: String): WebSocketEvent.Event.Message? {
        return gson.fromJson(text, MatchActionWrapper::class.java).let {
            logger.logFinish()
            // A frame without a payload gives no message; type and time are parsed
            // but unused.
            it.payload?.let { payload -> WebSocketEvent.Event.Message(payload) }
        }
    }

    /**
     * All fields have defaults, so Kotlin adds a no-argument constructor and fields missing from
     * the JSON keep these values.
     */
    data class MatchActionWrapper(
        val payload: MatchAction? = null,
        val type: String? = null,
        val time: Int = 0
    )
}
