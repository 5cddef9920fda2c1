/*
 * Builds the lineup slot list off the main thread and publishes it through a state flow that
 * starts empty, with each loadSlots call replacing the whole list.
 */
package app.lineup.selectplayer

import app.challenge2.ChallengeLineup
import app.lineup.LineupAdapter2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class LineupSlotLoader : LineupView.SlotStateProvider {
    private val slotsState = MutableStateFlow<List<LineupAdapter2.LineupItem>>(emptyList())

    override val slots: StateFlow<List<LineupAdapter2.LineupItem>> = slotsState

    override suspend fun loadSlots(request: SelectRequest, slotCandidates: List<ChallengeLineup>) {
        // The mapping runs on the Default dispatcher, and the value is assigned only after
        // withContext returns it.
        slotsState.value = withContext(Dispatchers.Default) {
            SlotMappingCoroutine(request = request, slotCandidates = slotCandidates).mapSlots()
        }
    }
}
