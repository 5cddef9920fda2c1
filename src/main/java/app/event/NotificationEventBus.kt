/*
 * Broadcasts GlobalEvent values to current collectors with no replay. Up to 100 events wait for
 * slow collectors, and the oldest is dropped when the buffer is full.
 */
package app.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

public class NotificationEventBus : EventChannel<GlobalEvent> {

  private val _events = MutableSharedFlow<GlobalEvent>(0, 100, BufferOverflow.DROP_OLDEST)

  /**
   * With no subscriber the event is dropped and false is returned, so events sent before the first
   * collector are never delivered.
   */
  override fun tryEmit(data: GlobalEvent): Boolean {
    val subscriptionCount = _events.subscriptionCount
    if (subscriptionCount.value > 0) {
      return _events.tryEmit(data)
    }

    return false
  }

  override fun getEvents(): SharedFlow<GlobalEvent> {
    return _events
  }
}
