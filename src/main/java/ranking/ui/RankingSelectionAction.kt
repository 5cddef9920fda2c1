/*
 * Handles a period filter click by passing the event to the view model first, then launching a
 * coroutine on the given scope that hides the bottom sheet.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RankingSelectionAction(
    private val viewModel: RankingViewModel,
    private val scope: CoroutineScope,
    private val repository: ModalBottomSheetState,
) : (RankingEvent.PeriodFilterClickEvent) -> Unit {
    override fun invoke(it: RankingEvent.PeriodFilterClickEvent) {
        viewModel.handleEvent(it)
        scope.launch { reloadRankingView(repository) }
    }
}
