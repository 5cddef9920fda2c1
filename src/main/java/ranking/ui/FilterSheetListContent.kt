/*
 * Fills the filter sheet's lazy list with one row per option for the current ranking scope: on/off
 * toggles for Global, two tabs for Friends, and for Self the weeks, months or years of the active
 * period list. Each branch passes the list size, a per-index key function, a content-type function
 * and a row composable, all reading the same list, so a given index means the same item in all of
 * them. Row clicks are wired through the view model, coroutine scope and sheet state passed in,
 * and nothing is stored between calls.
 */
package ranking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class FilterSheetListContent(
    private val scopeState: RankingViewModel.Scope,
    private val periodCategoryFilterState: RankingViewModel.PeriodList,
    private val periodFilterState: RankingViewModel.Selection,
    private val toggle: RankingViewModel.Toggle,
    private val viewModel: RankingViewModel,
    private val scope: CoroutineScope,
    private val navigationState: androidx.compose.material.ModalBottomSheetState,
    private val selectedTab: RankingViewModel.Tab,
) : (LazyListScope) -> Unit {
    /**
     * Runs each time the lazy list content is rebuilt. A scope other than the three checked below
     * emits no rows, so the list is empty.
     */
    override fun invoke(listScope: LazyListScope) {
        val currentScope = scopeState
        if (currentScope is RankingViewModel.Scope.Global) {
            // Rows appear in this order, On first, and ToggleItemContent picks each row's value
            // from this same list by index.
            val toggles = listOf(RankingViewModel.Toggle.On, RankingViewModel.Toggle.Off)
            val keyFactory = GroupFilterLabel
            // Items get keys only when a key factory exists; the content type comes from
            // ItemAccessNoop.
            listScope.items(
                toggles.size,
                if (keyFactory != null) IndexedPairAdapter(keyFactory, toggles) else null,
                ItemAccessNoop(toggles),
            ) { index -> ToggleItemContent(toggles, toggle, viewModel, scope, navigationState)(this, index) }
        } else if (currentScope is RankingViewModel.Scope.Friends) {
            // Listed Second before First, so row 0 is Tab.Second.
            val tabs = listOf(RankingViewModel.Tab.Second, RankingViewModel.Tab.First)
            val keyFactory = CategoryFilterLabel
            listScope.items(
                tabs.size,
                if (keyFactory != null) IndexedPairAdapter(keyFactory, tabs) else null,
                ItemAccessNoop(tabs),
            ) { index -> TabItemContent(tabs, selectedTab, viewModel, scope, navigationState)(this, index) }
        } else if (currentScope is RankingViewModel.Scope.Self) {
            val periodCategory = periodCategoryFilterState
            val period = periodFilterState
            // One click action is shared by every period row, whatever the active period list.
            val onPeriodSelected = RankingSelectionAction(viewModel, scope, navigationState)
            // -1 means no period of the shown category is selected
            val noSelection = -1
            // The highlight index is used only when the selection kind matches the list kind. For
            // example, a WeekList with a WeekSelection at index 2 marks the third row, while a
            // WeekList with a MonthSelection gets -1 and no row matches. A period list of any
            // other kind emits no rows.
            if (periodCategory is RankingViewModel.PeriodList.WeekList) {
                val selected =
                    if (period is RankingViewModel.Selection.WeekSelection) period.selectedIndex else noSelection
                val weeks = periodCategory.weeks
                val keyFactory = IndexedItemLabel
                // Keys must be distinct across the list, since the lazy list rejects duplicate
                // keys.
                listScope.items(
                    weeks.size,
                    if (keyFactory != null) IndexedItemMapper3(keyFactory, weeks) else null,
                    ItemAccessNoop(weeks),
                ) { index -> WeekItemContent(weeks, onPeriodSelected, selected)(this, index) }
            } else if (periodCategory is RankingViewModel.PeriodList.MonthList) {
                val selected =
                    if (period is RankingViewModel.Selection.MonthSelection) period.selectedIndex else noSelection
                val months = periodCategory.months
                val keyFactory = IndexedItemLabel
                listScope.items(
                    months.size,
                    if (keyFactory != null) IndexedPairAdapter(keyFactory, months) else null,
                    ListNullKeyProvider(months),
                ) { index -> MonthItemContent(months, onPeriodSelected, selected)(this, index) }
            } else if (periodCategory is RankingViewModel.PeriodList.YearList) {
                val selected =
                    if (period is RankingViewModel.Selection.YearSelection) period.selectedIndex else noSelection
                val years = periodCategory.years
                val keyFactory = StringIndexedLabel
                listScope.items(
                    years.size,
                    if (keyFactory != null) IndexedPairAdapter(keyFactory, years) else null,
                    NullItemMapper(years),
                ) { index -> YearItemContent(years, onPeriodSelected, selected)(this, index) }
            }
        }
    }
}
