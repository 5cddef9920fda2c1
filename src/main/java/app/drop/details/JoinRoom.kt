/*
 * Joins the room for the presenter's drop while showing the loading indicator, stores each
 * returned room on the shared presenter and refreshes the view; failures are only logged.
 */
package app.drop.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class JoinRoom(private val presenter: DropDetailsViewModel){

    private fun <T> Flow<T>.withLoading(refreshLoading: Boolean = true): Flow<T> = presenter.collectFlow(this, refreshLoading)

    suspend fun join() {
        presenter.dropService.joinRoom(presenter.dropId)
            .catch {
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
