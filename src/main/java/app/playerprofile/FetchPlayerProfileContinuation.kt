/*
 * Builds a playerId query from the presenter's player id, then suspends while the presenter's
 * profile service fetches that profile.
 */
package app.playerprofile

import app.player2.PlayerProfile
import app.repository.QueryParam

class FetchPlayerProfileContinuation(private val presenter : PlayerProfileFullPresenter) {
    suspend fun fetch(): PlayerProfile {
        
        val query = QueryParam.LongValueQuery("playerId", presenter.playerId)

        return presenter.playerProfileService.fetch(query)
    }
}
