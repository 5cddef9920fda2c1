/*
 * Composes one row of the group list in the filter sheet. The row takes the toggle at the given
 * index from toggles and is labelled global for Toggle.On and following for any other value.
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
 * Draws one group filter row (global or following), highlighted when it is the current toggle.
 */
@OptIn(ExperimentalMaterialApi::class)
class ToggleItemContent(
    private val toggles: List<RankingViewModel.Toggle>,
    private val toggle: RankingViewModel.Toggle,
    private val viewModel: RankingViewModel,
    private val scope: CoroutineScope,
    private val navigationState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be a valid position in toggles, or this throws IndexOutOfBoundsException.
        val item = toggles[index]
        // Toggle Off asks for following-only results.
        val title = stringResource(if (item == RankingViewModel.Toggle.On) R.string.text_global else R.string.text_following)
        // Keyed on the item, so the GroupFilterToggleAction survives recomposition and is rebuilt
        // only when the row's toggle changes. It is built with the view model, the toggle, the
        // scope and the sheet state.
        val onClick = remember(item) { GroupFilterToggleAction(viewModel, item, scope, navigationState) }
        PeriodItem.content(title, "", Modifier.clickable(onClick = onClick), item == toggle)
    }
}
