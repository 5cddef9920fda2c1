/*
 * Contract for pushing a profile with optional performance history and observing the resulting
 * profile list items as a flow.
 */
package app.playerprofile

import app.player2.PerformanceHistory
import app.player2.PlayerProfile
import kotlinx.coroutines.flow.Flow

interface PlayerProfileEvents {

    suspend fun updatePlayerProfile(profile: PlayerProfile, history: PerformanceHistory?)

    fun getEvents(): Flow<List<PlayerProfileItem>>
}
