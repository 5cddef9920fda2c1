/*
 * Draws four tabs from one shared selected-index state. Each tab's click action receives the view
 * model, the scope, the sheet state and that shared state, and its title reads the same state.
 */
package ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class RankingTabsContent(
    private val selectedTab: MutableState<Int>,
    private val viewModel: RankingViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: ModalBottomSheetState,
) {

    @Composable
    operator fun invoke() {
        // The tab count is fixed at indexes 0 to 3 and does not depend on view model data.
        for (index in 0 until 4) {
            // Selection and colour are read from selectedTab.value during composition, so writing
            // that state recomposes every tab.
            Tab(
                selected = selectedTab.value == index,
                onClick = TabSelectAction(viewModel, index, coroutineScope, listState, selectedTab),
                modifier = Modifier.background(
                    color = when (selectedTab.value) {
                        // The selected tab gets a white background and the others dark blue. Both
                        // use corners rounded to 12 percent.
                        index -> ThemeColors.White
                        else -> ThemeColors.DarkBlue
                    },
                    shape = RoundedCornerShape(12),
                ),
                content = {
                    RankingTabTitle(index, selectedTab)(this)
                },
            )
        }
    }
}
