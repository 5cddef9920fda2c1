/*
 * Saves a loaded profile as the presenter's selected player, then reports it to the presenter's
 * view when one is attached.
 */
package app.playerprofile

import app.player2.PlayerProfile

class PlayerProfileStateCollector(private val result : PlayerProfile, private val presenter : PlayerProfileFullPresenter) {

    fun collect() {
        presenter.selectedPlayer = result

        presenter.view?.onProfileLoaded(result, null)
        
    }
}
