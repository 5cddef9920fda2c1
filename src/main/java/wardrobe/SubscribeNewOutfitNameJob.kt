package wardrobe

import app.event.GlobalEvent
import kotlinx.coroutines.flow.FlowCollector

class SubscribeNewOutfitNameJob(private val presenter: WardrobePresenter) {

    /**
     * Suspends for the life of the caller and reacts only to WardrobeEvent.
     */
    suspend operator fun invoke(): Nothing =
        presenter.eventBus.getEvents().collect(NewOutfitNameCollector(presenter))

    private class NewOutfitNameCollector(
        private val presenter: WardrobePresenter
    ) : FlowCollector<GlobalEvent> {
        override suspend fun emit(value: GlobalEvent) {
            if (value is GlobalEvent.WardrobeEvent) {
                // The name is stored before the save starts, so the screenshot callback creates a
                // new outfit under it.
                presenter.pendingOutfitName = value.newOutfitName
                presenter.finish()
            }
        }
    }
}
