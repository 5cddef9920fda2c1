/*
 * Drives one item's reveal through three states, Initial, Revealing and Revealed, advanced by the
 * single action button and by the animation's end. Each state maps to one view call, and
 * onViewReady replays that call so a re-attached view shows the right stage. Hide and next
 * requests go no further here than view changes. They are broadcast as bag-opening events on the
 * global event channel.
 */
package app.belrarex

import app.burn.BagBurnNftInfo
import app.error.BaseRepositoryPresenter
import app.event.DropEvent
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.Logger
import app.platform.ReadyCheck
import kotlin.coroutines.CoroutineContext

class ItemRevealPresenterImpl(
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<ItemRevealPresenter, ItemRevealView>(
    connectivity,
    logger,
    coroutineContext
), ItemRevealPresenter {

    private lateinit var bagBurnNftInfo: BagBurnNftInfo
    private var isLastItem = false
    private var state: RevealState = RevealState.Initial

    /**
     * Set after a hide request so that the next onViewReady can show the buttons again.
     */
    private var buttonsHidden = false

    override fun setPayload(payload: ItemRevealPayload) {
        bagBurnNftInfo = payload.nft
        isLastItem = payload.isLastItem
    }

    override fun onViewReady() {
        super.onViewReady()
        if (buttonsHidden) {
            view?.setButtonsVisible(false)
            buttonsHidden = false
        }
        when (state) {
            RevealState.Initial -> view?.showRevealPrompt()
            // A view that comes back mid-animation skips the rest of it and jumps straight to the
            // revealed item.
            RevealState.Revealing -> onRevealFinished()
            RevealState.Revealed -> view?.bindItem(bagBurnNftInfo, isLastItem)
        }
    }

    override fun onRevealFinished() {
        view?.bindItem(bagBurnNftInfo, isLastItem)
        state = RevealState.Revealed
    }

    override fun onHideRequested() {
        view?.setButtonsVisible(true)
        buttonsHidden = true
        // Listeners on the global channel learn of the hide through an Updated event.
        globalBroadcastEventBus.tryEmit(GlobalEvent.BagOpeningGlobalEvent(DropEvent.Updated))
    }

    override fun onNextRequested() {
        when (state) {
            RevealState.Initial -> {
                view?.playRevealAnimation()
                state = RevealState.Revealing
            }
            RevealState.Revealing -> {
                // ignored while the reveal animation plays
            }
            RevealState.Revealed -> {
                // The last item emits Dismissed; any earlier item emits Closed.
                if (isLastItem) {
                    globalBroadcastEventBus.tryEmit(GlobalEvent.BagOpeningGlobalEvent(DropEvent.Dismissed))
                } else {
                    globalBroadcastEventBus.tryEmit(GlobalEvent.BagOpeningGlobalEvent(DropEvent.Closed))
                }
            }
        }
    }

    sealed class RevealState {
        object Initial : RevealState()
        object Revealing : RevealState()
        object Revealed : RevealState()
    }
}
