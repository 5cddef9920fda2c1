/*
 * Fetches the current user's leaderboard entry for the same tab and period mapping as the list
 * query, then publishes a Loaded view state holding that entry and the stored users value. Because
 * it reads usersFlow, getLeaderboard has to run first, or Loaded carries whatever value was stored
 * before.
 */
package ranking.ui

import app.repository.QueryParam
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import app.leaderboard4.LeaderboardRepository.LeaderboardMeQueryParams

internal suspend fun getLeaderboardMe(model: RankingViewModel) {
    model.collectHelper(
        model.leaderboardService.get(
            QueryParam.SingleItemQuery(
                item = LeaderboardMeQueryParams(
                    type = when (model.tab.value) {
                        is RankingViewModel.Tab.First -> "SCORE"
                        is RankingViewModel.Tab.Second -> "XP"
                    },
                    period = when (model.selection.value) {
                        is RankingViewModel.Selection.WeekSelection -> "WEEK"
                        is RankingViewModel.Selection.MonthSelection -> "MONTH"
                        is RankingViewModel.Selection.YearSelection -> "YEAR"
                        RankingViewModel.Selection.NoSelection -> "ALL_TIME"
                    },
                    startDate = when (val s = model.selection.value) {
                        is RankingViewModel.Selection.WeekSelection -> model.leaderboardData.weeksDates[s.selectedIndex]
                        is RankingViewModel.Selection.MonthSelection -> model.leaderboardData.monthsDates[s.selectedIndex]
                        is RankingViewModel.Selection.YearSelection -> model.leaderboardData.yearsDates[s.selectedIndex]
                        // This query has no following or username fields; the start date follows
                        // the same index rule as the list query.
                        RankingViewModel.Selection.NoSelection -> null
                    },
                ),
            ),
        )
    ).collect { me ->
        model.leaderboardData.me = me
        model.viewState.value = RankingViewModel.ViewState.Loaded(
            me = me,
            users = model.leaderboardData.usersFlow,
        )
    }
}
