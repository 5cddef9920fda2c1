package app.drop.details

import kotlinx.coroutines.flow.catch

/**
 * Asks the service to join the room for presenter.startTime and shows the room that comes back.
 */
class JoinRoom(private val presenter: DropDetailsViewModel){
    suspend fun join() {
        presenter.dropService.joinRoom(presenter.startTime)
            .catch {
                // A failure is only logged; presenter.room keeps its last value.
                presenter.logger.logError()
            }
            .withLoading()
            .collect {
                presenter.logger.logFinish()
                it.toString()
                presenter.logger.logFinish()
                presenter.room = it
                presenter.updateView()
            }
    }

}
