package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

/**
 * Fills the filter list with options matching the current scope: toggles for Global, tabs for
 * Friends, periods for Self.
 */
class FilterSheetListContent(
    private val scopeState: RankingViewModel.Scope2,
    private val periodCategoryFilterState: RankingViewModel.PeriodList,
    private val periodFilterState: RankingViewModel.Selection,
    private val toggle: RankingViewModel.Toggle,
    private val viewModel: RankingViewModel,
    private val scope: jv.c0_2,
    private val navigationState: e0.n1_2,
    private val selectedTab: RankingViewModel.Tab,
) : (x.g0_2) -> Unit {
    override fun invoke(listScope: x.g0_2) {
        val currentScope = scopeState
        if (currentScope is RankingViewModel.Scope2.Global) {
            // Toggle On comes before Off in the list.
            val toggles = e0.s_2.K(arrayOf(RankingViewModel.Toggle.On, RankingViewModel.Toggle.Off))
            val keyFactory = GroupFilterLabel
            // Items get keys only when a key factory exists; the content type comes from
            // ToggleContentType.
            listScope.c(
                toggles.size,
                if (keyFactory != null) ToggleKeyAdapter(keyFactory, toggles) else null,
                ToggleContentType(toggles),
                bv.c_2.n(-1091073711, ToggleItemContent(toggles, toggle, viewModel, scope, navigationState), true),
            )
        } else if (currentScope is RankingViewModel.Scope2.Friends) {
            // Tab order is Second then First, so Second shows at the top.
            val tabs = e0.s_2.K(arrayOf(RankingViewModel.Tab.Second, RankingViewModel.Tab.First))
            val keyFactory = CategoryFilterLabel
            listScope.c(
                tabs.size,
                if (keyFactory != null) TabKeyAdapter(keyFactory, tabs) else null,
                TabContentType(tabs),
                bv.c_2.n(-1091073711, TabItemContent(tabs, selectedTab, viewModel, scope, navigationState), true),
            )
        } else if (currentScope is RankingViewModel.Scope2.Self) {
            val periodCategory = periodCategoryFilterState
            val period = periodFilterState
            // One handler is shared by the week, month and year lists.
            val onPeriodSelected = PeriodSelectHandler(viewModel, scope, navigationState)
            // -1 means no period of the shown category is selected
            val noSelection = -1
            if (periodCategory is RankingViewModel.PeriodList.WeekList) {
                // A selection of another period kind gives -1, so no row of this list is
                // highlighted.
                val selected =
                    if (period is RankingViewModel.Selection.WeekSelection) period.selectedIndex else noSelection
                val weeks = periodCategory.periods
                val keyFactory = IndexedItemLabel2
                listScope.c(
                    weeks.size,
                    if (keyFactory != null) IndexedItemMapper3(keyFactory, weeks) else null,
                    ItemAccessNoop(weeks),
                    bv.c_2.n(-1091073711, WeekItemContent(weeks, onPeriodSelected, selected), true),
                )
            } else if (periodCategory is RankingViewModel.PeriodList.MonthList) {
                val selected =
                    if (period is RankingViewModel.Selection.MonthSelection) period.selectedIndex else noSelection
                val months = periodCategory.periods
                val keyFactory = IndexedItemLabel
                listScope.c(
                    months.size,
                    if (keyFactory != null) IndexedPairAdapter(keyFactory, months) else null,
                    ListNullKeyProvider(months),
                    bv.c_2.n(-1091073711, MonthItemContent(months, onPeriodSelected, selected), true),
                )
            } else if (periodCategory is RankingViewModel.PeriodList.YearList) {
                val selected =
                    if (period is RankingViewModel.Selection.YearSelection) period.selectedIndex else noSelection
                val years = periodCategory.periods
                val keyFactory = StringIndexedLabel
                listScope.c(
                    years.size,
                    if (keyFactory != null) ElementMapperItem(keyFactory, years) else null,
                    ElementKeyOf(years),
                    bv.c_2.n(-1091073711, YearItemContent(years, onPeriodSelected, selected), true),
                )
            }
        }
    }
}
