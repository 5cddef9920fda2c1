/*
 * Opens the presenter's bag through shopItemService and drives the view until that flow ends. Each
 * result is stored in bagItems. An opened result waits two seconds and goes no further. An
 * unopened one shows the empty state, subscribes the bag owner through fclHelper and then observes
 * the opening. invoke extends CoroutineScope, so it runs only inside a scope.
 */
package app.belrarex

import app.utils.Constant
import app.utils.isOpened
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class OpenBagCoroutine(val presenter: BagOpeningPresenter) {
    suspend fun CoroutineScope.invoke() {
        presenter.collectFlow(
            presenter.shopItemService.openBag(presenter.bag.getCode())
                .onEach {
                    if (it.isOpened()) {
                        delay(2000)
                    }
                    presenter.bagItems = it
                }
                .filter { !it.isOpened() }
                .flatMapConcat { result ->
                    presenter.view?.setLoading(false)
                    presenter.view?.showEmptyState()
                    val userIds = listOf(presenter.bag.getOwnerId())
                    presenter.fclHelper.subscribe(result.getId(), userIds)
                        .map { result }
                        .catch { error ->
                            // Cancel the pending opening before passing the failure on
                            presenter.shopItemService.cancelBagOpening(result.getId())
                                .catch { presenter.logger35.logFinish() }
                                .first()
                            presenter.logger35.logFinish()
                            // Rethrowing after the cancel passes the original failure downstream
                            // instead of swallowing it.
                            throw error
                        }
                }
                .flatMapConcat { result ->
                    presenter.shopItemService.observeBagOpening(result.getId())
                        .catch { presenter.logger35.logError() }
                }
        )
            .onCompletion {
                presenter.logger35.logFinish()
                // The last stored result decides between the success and the error screen
                val bagItems = presenter.bagItems
                if (bagItems != null && bagItems.isOpened()) {
                    presenter.view?.showTransactionSuccess()
                    presenter.view?.showLoading()
                } else {
                    presenter.view?.sendEvent(Constant.Error.UNKNOWN, null)
                    // The error event is sent before the two-second pause, and loading is hidden
                    // only after that pause.
                    delay(2000)
                    presenter.view?.hideLoading()
                }
            }
            .collect {
                // Each observed result replaces bagItems, so the latest one picks the screen in
                // onCompletion.
                presenter.bagItems = it
            }
    }
}
