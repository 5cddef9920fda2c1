/*
 * Keeps two empty composable lambdas as single shared values, so every recomposition of the tab
 * row passes the same instances rather than new ones.
 */
package ranking.ui

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * Slots of the filter sheet's period tab row; the selected tab shows by its background, so the
 * row draws no indicator and no divider.
 */
object RankingSheetLambdas {
    val tabIndicator: @Composable (List<TabPosition>) -> Unit = { }

    val tabDivider: @Composable () -> Unit = { }
}
