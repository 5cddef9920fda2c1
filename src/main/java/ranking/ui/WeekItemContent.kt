/*
 * Draws one gameweek row: each item must be a Pair whose first part fills the gameweek text and
 * whose second part is the String subtitle.
 */
package ranking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rensafen.tfc.R

class WeekItemContent(
    private val weeks: List<*>,
    private val onPeriodSelected: (RankingEvent.PeriodFilterClickEvent) -> Unit,
    private val selectedIndex: Int,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val item = weeks[index]
        // Any other item shape throws ClassCastException here or at the String cast below.
        val week = item as Pair<*, *>
        val title = stringResource(R.string.text_placeholder_gameweek, week.first as Any)
        val subtitle = week.second as String
        // The click action is rebuilt only when the index or the callback changes.
        val onClick = remember(index, onPeriodSelected) { PeriodClickAction(index, onPeriodSelected) }
        // The row is highlighted only when its index equals selectedIndex, and -1 matches no row.
        PeriodItem.content(
            title,
            subtitle,
            Modifier.clickable(onClick = onClick),
            selectedIndex == index,
        )
    }
}
