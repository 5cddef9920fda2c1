/*
 * Callbacks the player profile screen answers for its presenter: loaded profile with optional
 * history, plus selection, follow, club and name actions.
 */
package app.playerprofile

import app.error.MvpView
import app.player2.PerformanceHistory
import app.player2.PlayerProfile

interface PlayerProfileView : MvpView<PlayerProfileView, PlayerProfilePresenter> {

    fun onProfileLoaded(playerProfile: PlayerProfile, performanceHistory: PerformanceHistory?)
    fun onPlayerSelected(playerId: Long)
    fun onFollowClicked(playerId: Long)
    fun onClubClicked(clubName: String)
    fun onPlayerNameClicked(playerName: String)
}
