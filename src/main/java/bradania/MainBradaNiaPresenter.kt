/*
 * A presenter for the selector screen that starts with the payload's first requirement.
 * showLoading pushes the items and the refresh flag to the view, then launches the UI update and
 * selection coroutines. A button click reads the current selection from bradaNiaStateEventBus,
 * sends the view to the burner screen and closes it.
 */
package bradania

import app.burn.ItemBurnRequirement
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.Logger
import app.platform.ReadyCheck
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainBradaNiaPresenter(
        val payload: Payload,
        val globalBroadcastEventBus: EventChannel<GlobalEvent>,
        val bradaNiaStateEventBus: EventChannel<CurrentSelection>,
        connectivity: ReadyCheck,
        logger: Logger,
        workContext: CoroutineContext
) : BaseRepositoryPresenter<BradaNiaSelectorView, BradaNiaSelectorViewPresenter>(
        connectivity, logger, workContext
), BradaNiaSelectorView {

    private var burnJob: Job? = null
    /**
     * first() throws NoSuchElementException on an empty list, so the payload needs at least one
     * requirement.
     */
    var requirement: ItemBurnRequirement = payload.itemBurnRequirement.first()

    override fun onItemBurnRequirementSelected(requirement: ItemBurnRequirement) {
        this.requirement = requirement
        // Each selection launches a new UpdateUiCoroutine; earlier ones are not cancelled here.
        launch(block = UpdateUiCoroutine(this))
    }

    override fun showLoading() {
        view?.showItems(payload.itemBurnRequirement, payload)
        // The refresh flag passed here is the burn-to-join flag.
        view?.setRefreshing(payload.isFromBurnToJoin)
        launch(block = UpdateUiCoroutine(this))
        launch(block = SelectionSubscription(this))
    }

    override fun onButtonClicked() {
        // A click is dropped while the previous burnJob is still active, which prevents double
        // taps.
        if (burnJob?.isActive == true) return

        burnJob = launch {
            // first() suspends until the selection channel emits and then stops collecting. A null
            // requirement ends the click without navigating or closing.
            val currentSelection = bradaNiaStateEventBus.events.first()
            val requirement = currentSelection.itemBurnRequirement
            if (requirement != null) {
                view?.showFilter(
                        payload = BurnerPayload(
                                lorleRa = currentSelection.lorleRa,
                                requirement, isBurnToJoin = payload.isFromBurnToJoin
                        )
                )
                // The screen closes only after the handoff to the burner screen.
                view?.close()
            }
        }
    }

    override fun onViewDetached() {}
}
