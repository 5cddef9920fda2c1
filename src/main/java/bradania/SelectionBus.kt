/*
 * Extension aliases over EventChannel: the three read forms all return getEvents, and set, which
 * does not suspend, only calls tryEmit with the value.
 */
package bradania

import app.event.EventChannel
import kotlinx.coroutines.flow.SharedFlow

// The burn selection screens read and write their event channels under these names.

/** The channel's events, as getEvents. */
fun <T> EventChannel<T>.events(): SharedFlow<T> = getEvents()

/** The channel's events, as getEvents. */
val <T> EventChannel<T>.events: SharedFlow<T> get() = getEvents()

/** The channel's events; a state channel replays its current value first. */
fun <T> EventChannel<T>.state(): SharedFlow<T> = getEvents()

/** Sends the value, as tryEmit. */
fun <T> EventChannel<T>.set(value: T) {
    tryEmit(value)
}
