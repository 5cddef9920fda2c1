/*
 * Connection contract: a flow emits Open once connected, then parsed Message payloads.
 */
package app.websocket

import kotlinx.coroutines.flow.Flow

interface WebSocketEvent<T> {

    fun connect(url: String): Flow<Event>

    sealed class Event {
        object Open : Event()

        data class Message(val data: Any) : Event()

    }
}
