/*
 * Keeps only the latest query in a state flow that starts with a null query and replays that value
 * to each new collector.
 */
package app.event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class QueryEventBus : EventChannel<QueryEvent> {

    private val _events = MutableStateFlow(value = QueryEvent(query = null))

    override fun tryEmit(event: QueryEvent): Boolean =
        _events.tryEmit(event)

    override fun getEvents(): SharedFlow<QueryEvent> =
        _events
}
