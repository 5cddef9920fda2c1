/*
 * Removes a lineup's player from a slot through the user challenge service, keyed by the lineup's
 * userChallengeId and the given playerId.
 */
package app.lineup.selectplayer

import app.challenge2.ChallengeLineup

class RemovePlayerCoroutine(
    private val presenter: SelectPlayerMainPresenter,
    private val player: ChallengeLineup,
    private val playerId: String,
) {
    suspend fun removePlayer() {
        // On success, the lineup's player is passed to the view if it is present. On failure, an
        // error is only logged and the view is left unchanged.
        presenter.collectWithHandlers(
            service = {
                presenter.userChallengeService.removePlayerFromSlot(player.userChallengeId, playerId)
            },
            onSuccess = {
                presenter.logger.logFinish()
                player.player?.let { presenter.view?.onPlayerSelected(it) }
            },
            onError = {
                presenter.logger.logError()
            },
        )
    }
}
