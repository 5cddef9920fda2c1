/*
 * Turns an OkHttp WebSocket into a cold callbackFlow. A listener pushes Open and parsed Message
 * events into the flow's channel, and failures or server closing close the channel with an error.
 * Live sockets are tracked per url so that other code can send on them. Subclasses supply only the
 * parsing.
 */
package app.websocket

import android.util.ArrayMap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.platform.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

abstract class BaseWebSocketEvent<T>(val client: OkHttpClient, val logger: Logger) :
    WebSocketEvent<T> {

    /**
     * A null result means the frame is ignored and nothing is emitted.
     */
    abstract fun parseEvent(text: String): WebSocketEvent.Event.Message?

    val sockets = ArrayMap<String, WebSocket>()

    override fun connect(url: String): Flow<WebSocketEvent.Event> {
        return callbackFlow {

            // Cancels any earlier socket for this url first, so a new collection replaces the old
            // connection.
            sockets.remove(url)?.cancel()

            val build = Request.Builder().url(url).build()
            val build2 = WebSocketConnectionListener(
                this@BaseWebSocketEvent, this@callbackFlow, url
            )

            val rw2 = client.newWebSocket(build, build2)
            // Suspends until the channel closes or the collector is cancelled. The handler then
            // unregisters the url and cancels the socket, so nothing is left open.
            this.awaitClose(ConnectionCancelHandler(this@BaseWebSocketEvent, url, rw2))
        }
    }


    private class ConnectionCancelHandler(
        val owner: BaseWebSocketEvent<*>,
        private val url: String,
        private val webSocket: WebSocket
    ) : Function0<Unit> {

        override fun invoke(): Unit {
            owner.sockets.remove(url)
            webSocket.cancel()
            return Unit
        }

    }

    class WebSocketConnectionListener(
        val owner: BaseWebSocketEvent<*>,
        private val channel: ProducerScope<WebSocketEvent.Event>,
        private val url: String
    ) : WebSocketListener() {

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            owner.logger.logError()
            channel.close(t)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The socket is registered only here, so a lookup in sockets before Open finds nothing
            // for this connection.
            owner.sockets[url] = webSocket
            owner.logger.logFinish()
            // Open is emitted after registration, so a subscriber reacting to Open can already
            // find the socket.
            channel.trySend(WebSocketEvent.Event.Open)

        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            owner.logger.logFinish()
            owner.parseEvent(text)?.let { channel.trySend(it) }

        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            owner.logger.logFinish()
            // Binary frames are decoded as UTF-8 text before parsing.
            owner.parseEvent(bytes.utf8())?.let { channel.trySend(it) }
        }


        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            owner.logger.logFinish()
            // A normal server close is turned into an exception, which makes retrying callers
            // treat it like a failure and reconnect.
            channel.close(IllegalStateException("code$code reason:$reason"))
        }
    }
}
