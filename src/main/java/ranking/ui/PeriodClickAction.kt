/*
 * Captures the index at construction so a list row can pass it as a no-argument click callback. It
 * always builds a GameWeek period.
 */
package ranking.ui

/**
 * Turns a clicked week index into a gameweek period filter event.
 */
class PeriodClickAction(
    private val periodIndex: Int,
    private val onPeriodSelected: (RankingEvent.PeriodFilterClickEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPeriodSelected(RankingEvent.PeriodFilterClickEvent(Period.GameWeek(periodIndex)))
    }
}
