/*
 * Keeps the latest CurrentSelection in a state flow seeded with a default instance. Collectors
 * always get a current value, and equal values are not re-sent.
 */
package app.event

import bradania.CurrentSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

public class MessageEventBus : EventChannel<CurrentSelection> {

  private val _events = MutableStateFlow(CurrentSelection())

  override fun tryEmit(data: CurrentSelection): Boolean {
    return _events.tryEmit(data)
  }

  override fun getEvents(): SharedFlow<CurrentSelection> {
    return _events
  }
}
