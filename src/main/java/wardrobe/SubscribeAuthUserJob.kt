/*
 * Watches the presenter's event bus for auth events and decides from the user's body type whether
 * to refresh the empty state.
 */
package wardrobe

import app.event.GlobalEvent
import kotlinx.coroutines.flow.FlowCollector

class SubscribeAuthUserJob(private val presenter: WardrobePresenter) {

    /**
     * Collecting suspends the caller for as long as the flow keeps emitting.
     */
    suspend operator fun invoke() =
        presenter.eventBus.flow().collect(AuthUserCollector(presenter))

    private class AuthUserCollector(
        private val presenter: WardrobePresenter
    ) : FlowCollector<GlobalEvent> {
        override suspend fun emit(value: GlobalEvent) {
            // Any event other than AuthEvent is ignored. A user with a body type refreshes the
            // empty state.
            if (value is GlobalEvent.AuthEvent) {
                // Show load error if we don't have body type
                value.user.bodyType?.let {
                    updateEmptyState(presenter, value.user)
                } ?: presenter.showLoadError()
            }
        }
    }
}
