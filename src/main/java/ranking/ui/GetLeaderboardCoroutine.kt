/*
 * Builds leaderboard query parameters from the view model's current tab, period selection and
 * toggle. It then stores the value returned by the leaderboard service's saveItem in the shared
 * leaderboard data. getLeaderboardMe later puts that value into the Loaded view state. The
 * function is not suspending and collects nothing itself.
 */
package ranking.ui

import app.repository.QueryParam
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import app.leaderboard4.LeaderboardRepository.LeaderboardQueryParams
import leaderboard.LeaderboardUser

internal fun getLeaderboard(model: RankingViewModel) {
    val leaderboardData = model.leaderboardData
    model.leaderboardData.usersFlow = model.leaderboardService.saveItem(
        QueryParam.SingleItemQuery(
            item = LeaderboardQueryParams(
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
                following = when (model.toggle.value) {
                    // following is true when the toggle is Off and false for every other toggle
                    // value.
                    RankingViewModel.Toggle.Off -> true
                    else -> false
                },
                startDate = when (val s = model.selection.value) {
                    is RankingViewModel.Selection.WeekSelection -> leaderboardData.weeksDates[s.selectedIndex]
                    is RankingViewModel.Selection.MonthSelection -> leaderboardData.monthsDates[s.selectedIndex]
                    is RankingViewModel.Selection.YearSelection -> leaderboardData.yearsDates[s.selectedIndex]
                    // All-time sends no start date. Every other selection reads the raw date at
                    // its selectedIndex, so that index must lie within the list filled by
                    // getLeaderboardCategories, or the lookup throws.
                    RankingViewModel.Selection.NoSelection -> null
                },
                username = null
            ),
        ) as QueryParam.SingleItemQuery<LeaderboardUser>,
    )
}
