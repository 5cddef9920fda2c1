/*
 * Collects global broadcast events and, for each BradaNia selection event, adds or removes the
 * item in the selection held by the presenter's bradaNiaStateEventBus, then refreshes the view. A
 * change of requirement replaces the selection with an empty list. The view update runs in a
 * coroutine launched on the presenter, which reads the state back after it is set.
 */
package bradania

import app.event.GlobalEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first as firstValue
import kotlinx.coroutines.launch

class SelectionSubscription(
    private val presenter: MainBradaNiaPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.globalBroadcastEventBus.events()
            .collect { selectionEvent ->
                if (selectionEvent !is GlobalEvent.BradaNiaSelectionEvent) return@collect

                val event = selectionEvent.selectionEvent
                // Only the current state value is taken. firstValue does not keep collecting.
                var currentSelection = presenter.bradaNiaStateEventBus.state().firstValue()
                // Selecting for another requirement starts a fresh selection.
                if (currentSelection.itemBurnRequirement != event.itemBurnRequirement) {
                    if (currentSelection.lorleRa.isNotEmpty()) presenter.view?.showEmptyState()
                    currentSelection = CurrentSelection(event.itemBurnRequirement, mutableListOf())
                }
                if (event.isSelected) {
                    // The contains check keeps each item in the list at most once, so a repeated
                    // select event does not raise the count.
                    if (!currentSelection.lorleRa.contains(event.itemToBurn))
                        currentSelection.lorleRa.add(event.itemToBurn)
                } else currentSelection.lorleRa.remove(event.itemToBurn)

                presenter.bradaNiaStateEventBus.set(currentSelection)

                presenter.launch {
                    val currentSelectionState = presenter.bradaNiaStateEventBus.state().firstValue()
                    presenter.view?.let {
                        // Example: with requirementCount 3 and 2 items selected, the selection is
                        // not ready and the view scrolls to position 1. With 3 items it is ready.
                        // A null requirement gives 0, which is never ready.
                        val requiredToSelect = currentSelectionState.itemBurnRequirement?.requirementCount ?: 0
                        val isReadyToBurnOrJoin =
                            currentSelectionState.lorleRa.size >= requiredToSelect && requiredToSelect > 0
                        it.setLoadingVisible(isReadyToBurnOrJoin)
                        if (isReadyToBurnOrJoin) it.setSelectionEnabled(presenter.payload.isFromBurnToJoin)
                        else it.scrollToPosition(requiredToSelect - currentSelectionState.lorleRa.size)

                        val previousSelection = presenter.requirement
                        // When the presenter's requirement matches the one in the state, its item
                        // shows the selected count. Otherwise that previous requirement's item is
                        // reset to 0.
                        if (previousSelection != null && previousSelection == currentSelectionState.itemBurnRequirement) {
                            it.updateItem(currentSelectionState.lorleRa.size, currentSelectionState.itemBurnRequirement)
                        } else if (previousSelection != null) {
                            it.updateItem(0, previousSelection)
                            it.scrollToPosition(previousSelection.requirementCount)
                            it.setLoadingVisible(false)
                        }
                    }
                }
            }
    }
}
