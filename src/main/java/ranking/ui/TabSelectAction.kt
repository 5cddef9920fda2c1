/*
 * A click handler that can be passed wherever a () -> Unit is expected. It turns a period tab
 * index into a PeriodCategory through periodCategories and sends that category as an event.
 */
package ranking.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ranking.PeriodCategory

/**
 * Selects a period tab of the filter sheet and sends its period category to the view model. The
 * overall tab has no periods to pick from, so it closes the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class TabSelectAction(
    private val viewModel: RankingViewModel,
    private val index: Int,
    private val scope: CoroutineScope,
    private val navigationState: ModalBottomSheetState,
    private val selectedTab: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Writes the shared index that the tab labels compare against, before the event goes out.
        selectedTab.value = index
        // index must lie in 0..3. For example, 1 gives Month and leaves the sheet open, while 3
        // gives Overall and hides it.
        val category = periodCategories[index]
        viewModel.handleEvent(RankingEvent.PeriodCategoryFilterClickEvent(category))
        if (category == PeriodCategory.Overall) {
            // hide is a suspend function, so it runs on the screen's coroutine scope. By then the
            // event has already been sent.
            scope.launch { navigationState.hide() }
        }
    }

    companion object {
        /** The period categories in tab order. */
        val periodCategories = listOf(
            PeriodCategory.GameWeek, PeriodCategory.Month, PeriodCategory.Year, PeriodCategory.Overall
        )
    }
}
