package ranking.ui

import com.rensafen.tfc.R
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import theme.AppColors

/**
 * Bottom sheet content: a close arrow, period tabs and headers for the Self scope, then a list of
 * filter options.
 */
class RankingFilterSheet(
    private val scopeState: RankingViewModel.Scope2,
    private val listState: x.m0_2,
    private val scope: jv.c0_2,
    private val navigationState: e0.n1_2,
    private val selectedIndexState: g0.j1_2<Int>,
    private val viewModel: RankingViewModel,
    private val periodCategoryFilterState: RankingViewModel.PeriodList,
    private val periodFilterState: RankingViewModel.Selection,
    private val toggle: RankingViewModel.Toggle,
    private val selectedTab: RankingViewModel.Tab,
) : (w.p_2, g0.g, Int) -> Unit {
    override fun invoke(
        columnScope: w.p_2,
        composer: g0.g,
        changed: Int,
    ) {
        var flags = changed
        // When the caller gave no stability info for columnScope, the composer is asked whether it
        // changed: 0b100 if changed, 0b10 if the same.
        if ((changed and 0b1110) == 0) {
            flags = flags or if (composer.I(columnScope)) 0b100 else 0b10
        }
        // Only skip when the masked flags say nothing changed and the composer allows skipping;
        // otherwise draw.
        if ((flags and 0b1011011) != 0b10010 || !composer.j()) {
            val arrowPainter = f6.w_2.N(R.drawable.ic_arrow_down_close, composer)
            val arrowDescription = e.a_2.R(R.string.content_description_arrow_down_close, composer)
            val modifierCompanion = r0.h_2.a_2.A
            // The arrow is centred horizontally in the column with 8 of top padding.
            val arrowModifier = columnScope.a(kl.d_2.u(modifierCompanion, 0f, 8f, 0f, 0f, 13), r0.a_2.a_3.h)
            t.j1_2.a(
                arrowPainter,
                arrowDescription,
                t.s_2.d(arrowModifier, CloseSheetAction(navigationState, scope)),
                null,
                null,
                0f,
                null,
                composer,
                8,
                120,
            )
            // Opening a replaceable group around the conditional block keeps slot positions stable
            // whether or not the Self branch runs.
            composer.w(994461050)
            // Period tabs and header labels are only shown for the period scope
            if (scopeState is RankingViewModel.Scope2.Self) {
                // The tab row receives the index held in selectedIndexState, so changing that
                // state moves the indicator.
                val selectedIndex = selectedIndexState.value.toInt()
                val horizontalPadding = 16f
                val tabsModifier = kl.d_2.t(w.d1_2.d(modifierCompanion), horizontalPadding, 0f, 2)
                e0.s3.a(
                    selectedIndex,
                    tabsModifier,
                    AppColors.tabBackground,
                    0L,
                    RankingSheetLambdas.tabIndicator,
                    RankingSheetLambdas.tabDivider,
                    bv.c_2.l(composer, 752682884, PeriodTabsContent(selectedIndexState, viewModel, scope, navigationState)),
                    composer,
                    1794480,
                    8,
                )
                // Header row with 16 horizontal and 32 vertical padding, holding a title and a
                // subtitle.
                val rowModifier = kl.d_2.s(w.d1_2.d(modifierCompanion), horizontalPadding, 32f)
                val arrangement = w.c_2.e
                val alignment = r0.a_2.a_3.f
                val periodCategory = periodCategoryFilterState
                composer.w(693286680)
                val rowMeasurePolicy = w.u0_2.a(arrangement, alignment, composer)
                composer.w(-1323940314)
                val density = composer.k(androidx.compose.ui.platform.v0_2.e_4) as e2.b_2
                val layoutDirection = composer.k(androidx.compose.ui.platform.v0_2.k_3) as e2.j_2
                val viewConfiguration =
                    composer.k(androidx.compose.ui.platform.v0_2.o_2) as androidx.compose.ui.platform.k2_2
                val nodeConstructor = m1.c_2.a_2.b_4
                val materialized = k1.q_2.b(rowModifier)
                // Layout nodes can only be emitted into the expected applier; anything else takes
                // the e.b_2.t() path.
                if (composer.l() !is g0.d_2<*>) {
                    e.b_2.t()
                } else {
                    composer.B()
                    // While inserting, a new node is created; on recomposition the existing one is
                    // reused.
                    if (composer.g()) {
                        composer.n(nodeConstructor)
                    } else {
                        composer.o()
                    }
                    composer.C()
                    // Measure policy, density and layout direction are written onto the node so it
                    // lays out with current values.
                    androidx.compose.ui.platform.v_2.K(composer, rowMeasurePolicy, m1.c_2.a_2.e_4)
                    androidx.compose.ui.platform.v_2.K(composer, density, m1.c_2.a_2.d_4)
                    androidx.compose.ui.platform.v_2.K(composer, layoutDirection, m1.c_2.a_2.f)
                    materialized.n0(
                        androidx.fragment.app.q_2.a(composer, viewConfiguration, m1.c_2.a_2.g, composer),
                        composer,
                        0,
                    )
                    composer.w(2058660585)
                    composer.w(-678309503)
                    // Title follows the list kind: gameweek, month or year; any other kind shows
                    // an empty string.
                    val isWeek = periodCategory is RankingViewModel.PeriodList.WeekList
                    val title: String
                    if (isWeek) {
                        // Each branch opens its own group with a distinct key so switching kinds
                        // does not mix remembered slots.
                        composer.w(1705796602)
                        title = e.a_2.R(R.string.text_gameweek, composer)
                        composer.H()
                    } else if (periodCategory is RankingViewModel.PeriodList.MonthList) {
                        composer.w(1705796797)
                        title = e.a_2.R(R.string.text_month, composer)
                        composer.H()
                    } else if (periodCategory is RankingViewModel.PeriodList.YearList) {
                        composer.w(1705796918)
                        title = e.a_2.R(R.string.text_year, composer)
                        composer.H()
                    } else {
                        composer.w(1340099386)
                        composer.H()
                        title = ""
                    }
                    val textColor = AppColors.text
                    val typography = e0.y4_2.a_5
                    e0.t4.b(
                        title,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        (composer.k(typography) as e0.x4_2).h,
                        composer,
                        384,
                        0,
                        32762,
                    )
                    // Weeks are labelled by start date and months by year; years have no subtitle,
                    // so it stays empty.
                    val subtitle: String
                    if (isWeek) {
                        composer.w(1705797328)
                        subtitle = e.a_2.R(R.string.text_start_date, composer)
                        composer.H()
                    } else if (periodCategory is RankingViewModel.PeriodList.MonthList) {
                        composer.w(1705797525)
                        subtitle = e.a_2.R(R.string.text_year, composer)
                        composer.H()
                    } else {
                        composer.w(1340118203)
                        composer.H()
                        subtitle = ""
                    }
                    e0.t4.b(
                        subtitle,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        (composer.k(typography) as e0.x4_2).h,
                        composer,
                        384,
                        0,
                        32762,
                    )
                    // Closes the row's groups and the emitted node in reverse order of opening; a
                    // mismatch corrupts the slot table.
                    composer.H()
                    composer.H()
                    composer.q()
                    composer.H()
                    composer.H()
                }
            }
            composer.H()
            val listPadding = 16f
            // List sits with 32 bottom padding and 16 horizontal padding, its items spaced 16
            // apart.
            val listModifier =
                kl.d_2.t(
                    kl.d_2.u(w.d1_2.d(modifierCompanion), 0f, 0f, 0f, 32f, 7),
                    listPadding,
                    0f,
                    2,
                )
            val spacing = w.c_2.g(listPadding, w.d_2.A)
            x.e_2.a(
                listModifier,
                listState,
                null,
                false,
                spacing,
                null,
                null,
                false,
                FilterSheetListContent(
                    scopeState,
                    periodCategoryFilterState,
                    periodFilterState,
                    toggle,
                    viewModel,
                    scope,
                    navigationState,
                    selectedTab,
                ),
                composer,
                24582,
                236,
            )
        } else {
            composer.D()
        }
    }
}
