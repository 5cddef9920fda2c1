/*
 * A no-argument click callback that wraps a year period, built from the stored index, in a period
 * filter event and passes it to the supplied handler.
 */
package ranking.ui

class GroupFilterClickAction(
    private val groupIndex: Int,
    private val onGroupFilterClick: (RankingEvent.PeriodFilterClickEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onGroupFilterClick(
            RankingEvent.PeriodFilterClickEvent(
                Period.Year(groupIndex)
            ),
        )
    }
}
