/*
 * Lays out the ranking screen as a full-size constraint layout padded 16dp on the start, top and
 * end, with no bottom padding. Every piece of screen state is handed to RankingLayoutContent,
 * which places the children.
 */
package ranking.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class RankingScreenContent(
    private val uiState: RankingViewModel.ViewState,
    private val viewModel: RankingViewModel,
    private val onUserSelected: (Long) -> Unit,
    private val selectedIndex: Int,
    private val listState: LazyListState,
    private val selectedTab: RankingViewModel.Tab,
    private val selection: RankingViewModel.Selection,
    private val toggle: RankingViewModel.Toggle,
    private val scope: CoroutineScope,
    private val navigationState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        val padding = 16.dp
        // The constraint layout remembers its measurer and scope across recompositions, so layout
        // state survives redraws.
        ConstraintLayout(modifier = Modifier.fillMaxSize().padding(padding, padding, padding, 0.dp)) {
            // RankingLayoutContent receives the layout's own scope first, so its children can be
            // constrained inside this layout. It is built and invoked on every recomposition.
            RankingLayoutContent(
                this,
                uiState,
                viewModel,
                onUserSelected,
                selectedIndex,
                listState,
                selectedTab,
                selection,
                toggle,
                scope,
                navigationState,
            )()
        }
    }
}
