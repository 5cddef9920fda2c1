/*
 * Parses every frame's text as a drop event with the injected Gson, logs it, and wraps the result
 * as a message event.
 */
package app.websocket

import com.google.gson.Gson
import app.drop.DropEventLive
import app.platform.Logger
import okhttp3.OkHttpClient

class LiveDropWebSocketEvent(logger: Logger, private val gson: Gson, client: OkHttpClient) :
    BaseWebSocketEvent<DropEventLive>(client, logger) {

    override fun parseEvent(text: String): WebSocketEvent.Event.Message {
        return gson.fromJson(text, DropEventLive::class.java)
            .also {
                logger.logFinish()
            }.let { WebSocketEvent.Event.Message(it) }
    }
}
