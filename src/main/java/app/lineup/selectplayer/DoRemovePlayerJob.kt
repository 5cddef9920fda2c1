/*
 * Removes a player from a slot optimistically: the row is deselected before the service call,
 * shown on success, and reselected if the call fails.
 */
package app.lineup.selectplayer

import app.player.Player

suspend fun <T> DoRemovePlayerJob(
    playerId: Long,
    presenter: BaseSelectPlayerPresenter<T, *, *>,
    player: T,
    slot: String,
) {
        val item = player
        val key = slot
        val view = presenter.view
        // onError repeats this index lookup to restore the selection.
        view?.deselectPlayer(presenter.items.indexOf(item))

        presenter.collectWithHandlers(
            service = {
                presenter.challengeService.removePlayerFromSlot(playerId, key)
            },
            onSuccess = {
                presenter.logger.logFinish()
                presenter.view?.showPlayer(item)
                if (item is Player && item.scoreBoost != null) {
                    // Removing a Player with a scoreBoost reloads the list for the current query.
                    presenter.launchLoad(presenter.query)
                }
            },
            onError = { exception ->
                presenter.view?.selectPlayer(presenter.items.indexOf(item))
                presenter.handleError(exception)
            },
        )
    }
