/*
 * Presenter contract for the player profile screen covering user actions, season-based performance
 * history loading and teardown, built on PresenterContract.
 */
package app.playerprofile

import app.error.PresenterContract

interface PlayerProfilePresenter : PresenterContract<PlayerProfilePresenter, PlayerProfileView> {

    fun showPlayer()
    fun followUnfollowPlayer()
    fun showBirthPlace()
    fun showSeason(seasonId: Long)
    fun fetchPerformanceHistory(seasonId: Long)
    fun onDestroy()
    fun showPlayerName()
}
