/*
 * Composes one row of the year list. The label is the year string at the index, and a click runs a
 * GroupFilterClickAction that holds that index and the callback receiving a
 * PeriodFilterClickEvent.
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
 * Draws one year row, highlighted when its index equals selectedIndex; years have no subtitle.
 */
class YearItemContent(
    private val years: List<String>,
    private val onPeriodSelected: (RankingEvent.PeriodFilterClickEvent) -> Unit,
    private val selectedIndex: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Keyed on both the index and the callback, so a new callback from the caller replaces the
        // stored action.
        val onClick = remember(index, onPeriodSelected) { GroupFilterClickAction(index, onPeriodSelected) }
        PeriodItem.content(years[index], "", Modifier.clickable(onClick = onClick), selectedIndex == index)
    }
}
