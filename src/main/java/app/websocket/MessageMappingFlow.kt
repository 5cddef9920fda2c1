/*
 * Unwraps message events into match actions. It expects every event to be a Message whose data is
 * a MatchAction.
 */
package app.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.match.MatchAction

class MessageMappingFlow(
    private val source: Flow<WebSocketEvent.Event>
) : Flow<MatchAction> {


    override suspend fun collect(collector: FlowCollector<MatchAction>) {
        source.collect(MessageMappingCollector(collector))
    }


    private class MessageMappingCollector(
        private val downstream: FlowCollector<MatchAction>
    ) : FlowCollector<WebSocketEvent.Event> {

        override suspend fun emit(value: WebSocketEvent.Event) {
            // Both casts are unchecked. An Open event or a non-MatchAction payload throws
            // ClassCastException, so this depends on MessageFilterFlow running first.
            val data = (value as WebSocketEvent.Event.Message).data as MatchAction
            downstream.emit(data)
        }
    }
}
