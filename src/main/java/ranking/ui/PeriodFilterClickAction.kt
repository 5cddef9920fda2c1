/*
 * A click callback that wraps a month period, built from the stored index, in a period filter
 * event and passes it to the handler.
 */
package ranking.ui

class PeriodFilterClickAction(
    private val periodIndex: Int,
    private val onPeriodFilterClick: (RankingEvent.PeriodFilterClickEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onPeriodFilterClick(RankingEvent.PeriodFilterClickEvent(Period.Month(periodIndex)))
    }
}
