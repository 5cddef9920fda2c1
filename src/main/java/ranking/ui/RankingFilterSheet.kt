/*
 * Draws the body of the ranking filter bottom sheet inside a column: a centred close arrow, then a
 * tab row and a header line for the Self scope only, then the scrollable option list. The list
 * rows come from FilterSheetListContent, fed with the same scope, period, toggle and tab values
 * this class holds, so the header and the rows describe the same period list. The class keeps no
 * state of its own: the selected tab index lives in selectedIndexState and the scroll position in
 * listState, both owned by the caller.
 */
package ranking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import com.rensafen.tfc.R
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import theme.AppColors

@OptIn(ExperimentalMaterialApi::class)
class RankingFilterSheet(
    private val scopeState: RankingViewModel.Scope,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val navigationState: androidx.compose.material.ModalBottomSheetState,
    private val selectedIndexState: MutableState<Int>,
    private val viewModel: RankingViewModel,
    private val periodCategoryFilterState: RankingViewModel.PeriodList,
    private val periodFilterState: RankingViewModel.Selection,
    private val toggle: RankingViewModel.Toggle,
    private val selectedTab: RankingViewModel.Tab,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            // Tapping the arrow runs CloseSheetAction with the sheet state and coroutine scope,
            // and the 8dp top padding spaces it from the sheet edge.
            Image(
                painterResource(R.drawable.ic_arrow_down_close),
                stringResource(R.string.content_description_arrow_down_close),
                Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = CloseSheetAction(navigationState, scope)),
            )
            // Period tabs and header labels are only shown for the period scope
            if (scopeState is RankingViewModel.Scope.Self) {
                // Reading the state value here makes this composable recompose whenever the
                // selected tab index changes.
                val selectedIndex = selectedIndexState.value.toInt()
                // The same state object is handed to RankingTabsContent, so the tabs and the row's
                // highlighted index read one value.
                TabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    backgroundColor = AppColors.tabBackground,
                    indicator = RankingSheetLambdas.tabIndicator,
                    divider = RankingSheetLambdas.tabDivider,
                    tabs = { RankingTabsContent(selectedIndexState, viewModel, scope, navigationState)() },
                )
                val periodCategory = periodCategoryFilterState
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val isWeek = periodCategory is RankingViewModel.PeriodList.WeekList
                    // Header labels depend on the list kind. WeekList shows gameweek and start
                    // date, MonthList shows month and year, YearList shows year with an empty
                    // right label, and any other kind shows two empty labels. SpaceBetween pushes
                    // the two labels to opposite ends of the row.
                    val title = when {
                        isWeek -> stringResource(R.string.text_gameweek)
                        periodCategory is RankingViewModel.PeriodList.MonthList -> stringResource(R.string.text_month)
                        periodCategory is RankingViewModel.PeriodList.YearList -> stringResource(R.string.text_year)
                        else -> ""
                    }
                    val textColor = AppColors.text
                    Text(title, color = textColor, style = MaterialTheme.typography.body2)
                    val subtitle = when {
                        isWeek -> stringResource(R.string.text_start_date)
                        periodCategory is RankingViewModel.PeriodList.MonthList -> stringResource(R.string.text_year)
                        else -> ""
                    }
                    Text(subtitle, color = textColor, style = MaterialTheme.typography.body2)
                }
            }
            // Scroll position is kept in the caller's listState, so it survives recompositions of
            // this sheet. Rows are spaced 16dp apart.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp).padding(horizontal = 16.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = FilterSheetListContent(
                    scopeState,
                    periodCategoryFilterState,
                    periodFilterState,
                    toggle,
                    viewModel,
                    scope,
                    navigationState,
                    selectedTab,
                ),
            )
        }
    }
}
