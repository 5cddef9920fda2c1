package app.drop.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards only positive values to the downstream collector.
class FilteredFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every value is an Int; zero and negatives are dropped.
        if (value as Int > 0) {
            downstream.emit(value)
        }
    }
}
