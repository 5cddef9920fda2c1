/*
 * Handles a sort click by sending a type filter event to the view model, then launching a
 * coroutine on the given scope that hides the bottom sheet.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RankingSortClickAction(
    private val viewModel: RankingViewModel,
    private val currentSort: RankingViewModel.Tab,
    private val scope: CoroutineScope,
    private val repository: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(
            RankingEvent.TypeFilterClickEvent(
                if (currentSort == RankingViewModel.Tab.First) {
                    LoadState.Idle
                } else {
                    LoadState.Loaded
                }
            )
        )
        scope.launch { loadRankingView(repository) }
    }
}
