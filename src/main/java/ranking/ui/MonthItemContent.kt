/*
 * Works as a lazy-list item callback: each call reads the month at index, wraps the click in a
 * remembered PeriodFilterClickAction and renders the row through PeriodItem.
 */
package ranking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rensafen.tfc.R

/**
 * Draws one month row from a pair of month name and year, highlighted when its index equals
 * selectedIndex.
 */
class MonthItemContent(
    private val months: List<Pair<String, String>>,
    private val onPeriodSelected: (RankingEvent.PeriodFilterClickEvent) -> Unit,
    private val selectedIndex: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must fall within months, or the lookup throws.
        val month = months[index]
        // Keyed on index and the callback, so the click handler is rebuilt only when one of them
        // changes.
        val onClick = remember(index, onPeriodSelected) { PeriodFilterClickAction(index, onPeriodSelected) }
        PeriodItem.content(month.first, month.second, Modifier.clickable(onClick = onClick), selectedIndex == index)
    }
}
