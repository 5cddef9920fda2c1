/*
 * Presenter contract for the lineup view that sets or clears the chosen squad player.
 */
package app.lineup.selectplayer

import app.challenge2.SquadPlayer
import app.error.PresenterContract

interface SlotSelectionPresenter : PresenterContract<SlotSelectionPresenter, LineupView> {
    fun setSelectedPlayer(result: SquadPlayer)

    fun clearSelection()
}
