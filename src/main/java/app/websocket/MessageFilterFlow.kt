/*
 * Forwards only Message events downstream and discards Open, so later stages see payloads alone.
 */
package app.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageFilterFlow(
    private val source: Flow<WebSocketEvent.Event>
) : Flow<WebSocketEvent.Event> {

    /**
     * Each collect starts a fresh collection of the source, so with a socket-backed source every
     * collector opens its own connection.
     */
    override suspend fun collect(collector: FlowCollector<WebSocketEvent.Event>) {
        source.collect(MessageFilterCollector(collector))
    }

    private class MessageFilterCollector(
        private val downstream: FlowCollector<WebSocketEvent.Event>
    ) : FlowCollector<WebSocketEvent.Event> {

        override suspend fun emit(value: WebSocketEvent.Event) {
            if (value is WebSocketEvent.Event.Message) {
                downstream.emit(value)
            }
        }
    }
}
