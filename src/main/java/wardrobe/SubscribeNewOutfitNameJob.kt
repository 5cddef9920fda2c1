package wardrobe

import app.event.GlobalEvent
import kotlinx.coroutines.flow.FlowCollector

class SubscribeNewOutfitNameJob(private val presenter: WardrobePresenter) {

    /**
     * Suspends for the life of the caller and reacts only to WardrobeEvent.
     */
    suspend operator fun invoke() =
        presenter.eventBus.flow().collect(NewOutfitNameCollector(presenter))

    private class NewOutfitNameCollector(
        private val presenter: WardrobePresenter
    ) : FlowCollector<GlobalEvent> {
        override suspend fun emit(value: GlobalEvent) {
            if (value is GlobalEvent.WardrobeEvent) {
                // The name is stored before the error is shown, so anything reading it during that
                // call sees the new value.
                presenter.pendingOutfitName = value.newOutfitName
                presenter.showLoadError()
            }
        }
    }
}
