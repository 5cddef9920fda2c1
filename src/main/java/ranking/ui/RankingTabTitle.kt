/*
 * Composes the text label of one period tab. The string is picked by the tab's index, and the
 * colour by comparing that index with a shared selected-index state.
 */
package ranking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.rensafen.tfc.R

/**
 * The label of a period tab, dark on the selected (white) tab and white on the others.
 */
internal class RankingTabTitle(
    private val index: Int,
    private val selectedTab: MutableState<Int>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // index must lie in 0..3, the range of titles; any other index throws
        // IndexOutOfBoundsException.
        val title = stringResource(titles[index])
        // Reading selectedTab.value during composition subscribes this label to it. When the
        // selection moves from 0 to 2, both the old and the new label recompose with their colours
        // swapped.
        Text(
            text = title,
            color = if (selectedTab.value == index) ThemeColors.DarkBlue else ThemeColors.White,
            style = MaterialTheme.typography.button,
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }

    companion object {
        /** Titles in the tab order of TabSelectAction.periodCategories. */
        val titles = listOf(R.string.text_week, R.string.text_month, R.string.text_year, R.string.text_all_time)
    }
}
