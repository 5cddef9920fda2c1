/*
 * A click callback that maps a toggle value to a ranking tab and sends it to the view model as a
 * group filter event. After the event is sent, it hides the bottom sheet.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupFilterToggleAction(
    private val viewModel: RankingViewModel,
    private val groupFilter: RankingViewModel.Toggle,
    private val coroutineScope: CoroutineScope,
    private val listState: ModalBottomSheetState,
) : Function0<Unit> {

    override fun invoke() {
        // On selects the first tab, and any other toggle value selects the second.
        val tab = when (groupFilter) {
            RankingViewModel.Toggle.On -> RankingTab.RankingTabFirst
            else -> RankingTab.RankingTabSecond
        }
        viewModel.handleEvent(RankingEvent.GroupFilterClickEvent(tab))
        // Hiding the sheet is a suspending call, so it runs in a coroutine launched on the given
        // scope, after the event has been handled.
        coroutineScope.launch {
            ListScrollCoroutine(listState)
        }
    }
}
