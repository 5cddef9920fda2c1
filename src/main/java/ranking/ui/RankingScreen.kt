/*
 * Builds the ranking screen from the view model's flows. Each flow is collected into Compose
 * state, so a new value recomposes the screen, and the same values feed both the filter sheet and
 * the main content. The sheet and the content share one coroutine scope and one bottom-sheet
 * state, so the content can open the sheet and the sheet's rows can hide it. A remembered index
 * holds the selected period tab across recompositions.
 */
package ranking.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

/**
 * The ranking screen: the leaderboard with its filters, and the filter options in a bottom sheet.
 * The first composition starts the category fetch, which then loads the leaderboard.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RankingScreen(viewModel: RankingViewModel, onUserSelected: (Long) -> Unit) {
    val uiState by viewModel.viewState.collectAsState()
    val scopeState by viewModel.scope.collectAsState()
    val selectedTab by viewModel.tab.collectAsState()
    val selection by viewModel.selection.collectAsState()
    val toggle by viewModel.toggle.collectAsState()
    val periodList by viewModel.periodList.collectAsState()
    val listState = rememberLazyListState()
    val sheetListState = rememberLazyListState()
    // Starts at 0, the first period tab; the sheet gets the MutableState itself, so its tab clicks
    // can change it.
    val selectedIndexState = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // Starts hidden; the sheet appears only when something calls show on this shared state.
    val navigationState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Keyed on the view model, so the fetch runs once per view model instance and restarts only if
    // a different instance is passed.
    LaunchedEffect(viewModel) { getLeaderboardCategories(viewModel) }

    // The sheet is an object built from the state above and then invoked with the sheet's
    // ColumnScope receiver (this).
    ModalBottomSheetLayout(
        sheetState = navigationState,
        sheetContent = {
            RankingFilterSheet(
                scopeState, sheetListState, scope, navigationState, selectedIndexState, viewModel,
                periodList, selection, toggle, selectedTab,
            )(this)
        },
    ) {
        // The content is built the same way and composed by invoking it; the object is constructed
        // anew each time this block recomposes.
        RankingScreenContent(
            uiState, viewModel, onUserSelected, 0, listState, selectedTab, selection, toggle, scope,
            navigationState,
        )()
    }
}
