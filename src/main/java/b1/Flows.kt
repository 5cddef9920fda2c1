/*
 * Thin suspend wrappers over the kotlinx.coroutines flow terminals: take the first value or null,
 * drain while ignoring values, and forward a flow into a collector.
 */
package b1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

/** Waits for the first value of the flow; null if it completes empty. */
suspend fun <T> Flow<T>.awaitFirst(): T? = firstOrNull()

/** Collects the flow to its end, dropping the values. */
suspend fun Flow<*>.collectAll() = collect()

/**
 * Groups the emitAll forwarder, which suspends until the source flow completes.
 */
object BlockMath {
    /** Sends every value of the flow to the collector. */
    suspend fun <T> emitAll(flow: Flow<T>, collector: FlowCollector<T>) = collector.emitAll(flow)
}
