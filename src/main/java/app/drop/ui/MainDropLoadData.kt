/*
 * Fetches the user's settings through the presenter's collectFor helper and hands each User to the
 * view's onPriceUpdated; when the presenter has no view, the value is dropped.
 */
package app.drop.ui

import app.user3.User
import kotlinx.coroutines.flow.FlowCollector

class MainDropLoadData(private val presenter: MainDropPresenter) {
    class MainDropLoadCollector(private val presenter: MainDropPresenter) : FlowCollector<User> {
        override suspend fun emit(value: User) {
            presenter.view?.onPriceUpdated(value)
        }
    }

    suspend fun execute() {
        presenter.collectFor(
            fetch = { presenter.userService.getUserSettings() },
            onValue = { MainDropLoadCollector(presenter).emit(it) }
        )
    }
}
