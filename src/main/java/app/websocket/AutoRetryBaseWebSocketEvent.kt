/*
 * Wraps the base connection so that any failure reconnects without end after a growing delay.
 */
package app.websocket

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry
import app.platform.Logger
import okhttp3.OkHttpClient

abstract class AutoRetryBaseWebSocketEvent<T>(
    client: OkHttpClient,
    logger: Logger
) : BaseWebSocketEvent<T>(client, logger) {

    final override fun connect(url: String): Flow<WebSocketEvent.Event> {
        // The backoff lives in this flow's closure, so repeated failures double it: 200, 400, 800
        // ms and so on, capped at 10,000 ms. It never resets after a successful reconnect.
        var randomBackoffMs = 200L
        return super.connect(url).retry {
            logger.logError()
            delay(randomBackoffMs)
            randomBackoffMs =
                (randomBackoffMs * 2).let { if (it > 10_000L) 10_000L else it }
            return@retry true
        }
    }
}
