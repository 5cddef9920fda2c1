package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

/**
 * Composable body that lays out the ranking screen in a constraint layout, passing every captured
 * value through to RankingLayoutContent.
 */
class RankingScreenContent(
    private val uiState: RankingViewModel.ViewState,
    private val viewModel: RankingViewModel,
    private val onUserSelected: (Long) -> Unit,
    private val selectedIndex: Int,
    private val listState: x.m0_2,
    private val selectedTab: RankingViewModel.Tab,
    private val selection: RankingViewModel.Selection,
    private val toggle: RankingViewModel.Toggle,
    private val scope: jv.c0_2,
    private val navigationState: e0.n1_2,
) : (g0.g, Int) -> Unit {
    override fun invoke(
        composer: g0.g,
        changed: Int,
    ) {
        // Bits 0b1011 of changed clear except the "unchanged" bit means no input changed; with a
        // skippable composer the group is skipped entirely.
        if ((changed and 11) == 2 && composer.j()) {
            composer.D()
        } else {
            val modifierCompanion = r0.h_2.a_2.A
            val padding = 16f
            val modifier = w.d1_2.c(kl.d_2.u(modifierCompanion, padding, padding, padding, 0f, 8))
            composer.w(-270265335)
            composer.w(-3687241)
            // The measurer, constraint scope and remeasure flag are each remembered once and
            // reused across recompositions, so layout state survives redraws.
            var measurer = composer.x()
            val empty = g0.g.a_2.a
            // The composer's empty sentinel marks a slot never written, so a new value is created
            // and stored only on first composition.
            if (measurer == empty) {
                measurer = h2.y_2()
                composer.p(measurer)
            }
            composer.H()
            val layoutMeasurer = measurer as h2.y_2
            composer.w(-3687241)
            var constraintScope = composer.x()
            if (constraintScope == empty) {
                constraintScope = h2.n_2()
                composer.p(constraintScope)
            }
            composer.H()
            val layoutScope = constraintScope as h2.n_2
            composer.w(-3687241)
            var remeasureState = composer.x()
            if (remeasureState == empty) {
                remeasureState = fj.a_2.F(false)
                composer.p(remeasureState)
            }
            composer.H()
            // Returns the measure policy and a callback that the layout content calls when its
            // helpers change, forcing a remeasure.
            val policyPair = b1.b_2.G(layoutScope, remeasureState as g0.j1_2<Boolean>, layoutMeasurer, composer)
            val measurePolicy = policyPair.first as k1.b0_2
            val onHelpersChanged = policyPair.second as () -> Unit
            val semanticsModifier = ll.u0_2.i1(modifier, false, MeasurerSemantics(layoutMeasurer))
            val content =
                RankingLayoutContent(
                    layoutScope,
                    onHelpersChanged,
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
                )
            // The content lambda is wrapped with a fixed key so the composer can match it across
            // recompositions.
            k1.q_2.a(semanticsModifier, bv.c_2.l(composer, -819891922, content), measurePolicy, composer, 48, 0)
            composer.H()
        }
    }
}
