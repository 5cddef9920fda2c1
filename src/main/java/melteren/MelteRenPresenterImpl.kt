/*
 * Keeps the most recent typed name. On save, it publishes that name as a WardrobeEvent on the
 * global event channel and then tells the view it is done.
 */
package melteren

import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.Logger
import app.platform.ReadyCheck
import kotlin.coroutines.CoroutineContext

class MelteRenPresenterImpl(
    globalBroadcastEventBus: EventChannel<GlobalEvent>,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext,
) : MelteRenPresenter, BaseRepositoryPresenter<MelteRenPresenter, MelteRenView>(
    connectivity = connectivity,
    logger = logger,
    coroutineContext = coroutineContext
) {
    private val eventBus: EventChannel<GlobalEvent> = globalBroadcastEventBus
    private var outfitName: String? = null

    override fun setOutfitName(name: String?) {
        outfitName = name
    }


    override fun saveOutfit() {
        if (!outfitName.isNullOrBlank()) {
            outfitName?.let {
                eventBus.tryEmit(
                    GlobalEvent.WardrobeEvent(
                        it
                    )
                )
            }
        }
        view?.onOutfitSaved()
    }
}
