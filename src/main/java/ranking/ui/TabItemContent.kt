/*
 * Composes one row of the leaderboard-type list in the filter sheet. The row takes the tab at the
 * given index from tabs, gets its label from whether that tab is Tab.First, and becomes clickable
 * through a RankingSortClickAction that receives the view model, the tab, the scope and the sheet
 * state.
 */
package ranking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rensafen.tfc.R
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Draws one leaderboard type row (score or XP), highlighted when it is the current tab.
 */
@OptIn(ExperimentalMaterialApi::class)
class TabItemContent(
    private val tabs: List<RankingViewModel.Tab>,
    private val selectedTab: RankingViewModel.Tab,
    private val viewModel: RankingViewModel,
    private val scope: CoroutineScope,
    private val navigationState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be a valid position in tabs, or this throws IndexOutOfBoundsException.
        val item = tabs[index]
        // Tab First is the score leaderboard, Second the XP one.
        val title = stringResource(if (item == RankingViewModel.Tab.First) R.string.text_skill else R.string.text_xp)
        // Keyed on the item, so the same action object is reused across recompositions of this row
        // and is replaced only when the row's tab changes.
        val onClick = remember(item) { RankingSortClickAction(viewModel, item, scope, navigationState) }
        PeriodItem.content(title, "", Modifier.clickable(onClick = onClick), item == selectedTab)
    }
}
