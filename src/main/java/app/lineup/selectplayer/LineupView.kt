/*
 * Declares the lineup view's contract with its slot selection presenter. A nested provider exposes
 * slot items through a state flow that loadSlots fills from a request and its candidates.
 */
package app.lineup.selectplayer

import app.challenge2.ChallengeLineup
import app.challenge2.SquadPlayer
import app.error.MvpView
import app.lineup.LineupAdapter2
import kotlinx.coroutines.flow.StateFlow

interface LineupView : MvpView<LineupView, SlotSelectionPresenter> {
    fun showPlayersForRequest(eligiblePlayers: List<ChallengeLineup>, request: SelectRequest)
    fun onPlayerSelected(result: SquadPlayer)
    fun dismiss()
    fun updateSlotLayout(formationBounds: Int, contentInsetEnd: Int, slotPositions: Double)

    interface SlotStateProvider {
        val slots: StateFlow<List<LineupAdapter2.LineupItem>>
        // LineupSlotLoader suspends here until the mapped list is set on slots.
        suspend fun loadSlots(request: SelectRequest, slotCandidates: List<ChallengeLineup>)
    }
}
