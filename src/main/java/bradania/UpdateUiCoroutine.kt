/*
 * A suspend function object run for a presenter. It waits for the first selection state, counts
 * the selected items only if they belong to the presenter's requirement, and then updates the
 * view.
 */
package bradania

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Shows the selection for the presenter's current requirement: how many items are chosen for it
 * and whether the burn can go on.
 */
class UpdateUiCoroutine(private val presenter: MainBradaNiaPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requirement = presenter.requirement
        val selection = presenter.bradaNiaStateEventBus.getEvents().first()
        val selected = if (selection.itemBurnRequirement == requirement) selection.lorleRa.size else 0
        presenter.view?.let {
            it.updateItem(selected, requirement)
            // For example, a requirement count of 3 with 3 selected shows loading, while a count
            // of 0 never does.
            it.setLoadingVisible(selected >= requirement.requirementCount && requirement.requirementCount > 0)
        }
    }
}
