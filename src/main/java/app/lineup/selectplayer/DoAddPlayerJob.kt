/*
 * Assigns a player to a slot optimistically: the row is selected before the service call, shown on
 * success, and deselected again if the call fails.
 */
package app.lineup.selectplayer

import app.player.Player

suspend fun <T> DoAddPlayerJob(
    playerId: Long,
    presenter: BaseSelectPlayerPresenter<T, *, *>,
    player: T,
    slot: String,

) {
        val item = player
        val key = slot
        val view = presenter.view
        // onError repeats this index lookup to undo the selection.
        view?.selectPlayer(presenter.items.indexOf(item))

        presenter.collectWithHandlers(
            service = {
                presenter.challengeService.assignPlayerToSlot(playerId, presenter.getPlayerId(item), key)
            },
            onSuccess = {
                presenter.logger.logFinish()
                presenter.view?.showSelectedPlayer(item)
                if (item is Player && item.scoreBoost != null) {
                    // A Player with a scoreBoost also reloads the list with the current query.
                    presenter.launchLoad(presenter.query)
                }
            },
            onError = { exception ->
                presenter.view?.deselectPlayer(presenter.items.indexOf(item))
                presenter.handleError(exception)
            },
        )
    }
