package app.lineup.selectplayer

import app.error.DataView
import app.error.ListView2
import java.util.ArrayList

/**
 * A list view that also selects and deselects a player's row, and can show or hide each player
 * result.
 */
interface SelectionListView<T, V : ListView2<T, V, P>, P : DataView<T, P, V>> : ListView2<T, V, P> {
    fun deselectPlayer(i: Int)
    fun selectPlayer(i: Int)
    fun showPlayer(result: T)
    fun notifySlotChanged(slotId: Int)
    fun hidePlayer(result: T)
    fun showLineupLayout(formationBounds: Double, contentInsetEnd: Double, layoutMarginBottom: Int, layoutMarginTop: Int, slotPositions: List<Int>, playerSlots: List<Int>)
    fun showSelectedPlayer(result: T)
}
