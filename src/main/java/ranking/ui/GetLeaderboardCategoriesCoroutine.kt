/*
 * Loads the available leaderboard periods and stores their raw dates. It then builds display
 * labels for weeks, months and years, and finally asks the view model to refresh the leaderboard.
 * Each raw date list and its label list share indexes, and the leaderboard queries rely on that
 * when they look up a start date by the selected index.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import ranking.PeriodCategory

/**
 * Each emission clears the label lists before filling them, so a repeated emission replaces
 * entries.
 */
internal suspend fun getLeaderboardCategories(model: RankingViewModel) {
    model.collectHelper(model.leaderboardService.getLeaderboardCategories()).collect { result ->
        model.leaderboardData.weeksDates = result.week
        model.leaderboardData.monthsDates = result.month
        model.leaderboardData.yearsDates = result.year
        model.leaderboardData.weeks.clear()
        model.leaderboardData.months.clear()
        model.leaderboardData.years.clear()

        // Each week becomes a pair of its week-of-year number and its full date. If the formatter
        // returns null, an empty string is stored instead of dropping the entry, so indexes stay
        // aligned with weeksDates.
        result.week.forEach {
            model.leaderboardData.weeks.add(
                Pair(
                    model.extendedDateFormatter.formatDate(it, "w") ?: "",
                    model.extendedDateFormatter.formatDate(it, "MMM dd, yyyy") ?: ""
                )
            )
        }

        result.month.forEach {
            model.leaderboardData.months.add(
                Pair(
                    model.extendedDateFormatter.formatDate(it, "MMMM") ?: "",
                    model.extendedDateFormatter.formatDate(it, "yyyy") ?: "",
                )
            )
        }

        result.year.forEach {
            model.leaderboardData.years.add(
                model.extendedDateFormatter.formatDate(it, "yyyy") ?: "",
            )
        }

        // Week index 0 is selected only for the game-week category when at least one week exists.
        // Otherwise the previous period list and selection are kept.
        if (model.leaderboardData.weeks.isNotEmpty() &&
            model.periodCategory is PeriodCategory.GameWeek
        ) {
            model.periodList.value = RankingViewModel.PeriodList.WeekList(
                model.leaderboardData.weeks
            )
            model.selectionState.value = RankingViewModel.Selection.WeekSelection(
                model.leaderboardData.weeks[0].first,
                0
            )
        }
        model.refreshLeaderboard()
    }
}
