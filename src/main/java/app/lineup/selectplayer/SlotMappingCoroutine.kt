/*
 * Turns a request into one lineup item for each of its slots, pairing each slot with its matching
 * candidate.
 */
package app.lineup.selectplayer

import app.challenge2.ChallengeLineup
import app.lineup.LineupAdapter2

class SlotMappingCoroutine(
    private val request: SelectRequest,
    private val slotCandidates: List<ChallengeLineup>,
) {
    fun mapSlots(): List<LineupAdapter2.LineupItem> =
        List(request.slotMaxSpace) { index ->
            val slotCode = "${request.slotCode}${index + 1}"
            val selected = slotCandidates.find { it.slot == slotCode }
            val player = selected?.player
            // A missing candidate or playerless match becomes an add item.
            if (player != null) {
                LineupAdapter2.LineupItem.PlayerItem(index.toLong(), player, true)
            } else {
                LineupAdapter2.LineupItem.AddItem(index.toLong(), true)
            }
        }
}
