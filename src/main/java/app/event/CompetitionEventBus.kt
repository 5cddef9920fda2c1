/*
 * Keeps the latest competition selection in a state flow seeded with a null id, so new collectors
 * get the current value at once.
 */
package app.event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

public class CompetitionEventBus : EventChannel<CompetitionEvent.CompetitionSelected> {

  private val _events = MutableStateFlow(CompetitionEvent.CompetitionSelected(null))

  override fun tryEmit(data: CompetitionEvent.CompetitionSelected): Boolean {
    // A state flow emit always succeeds, and a value equal to the current one reaches no
    // collector.
    return _events.tryEmit(data)
  }

  override fun getEvents(): SharedFlow<CompetitionEvent.CompetitionSelected> {
    return _events
  }
}
