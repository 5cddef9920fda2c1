/*
 * Runs one leaderboard user search after a 400 ms pause and writes the outcome into the view
 * model's view state.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import app.repository.QueryParam
import kotlinx.coroutines.delay

internal suspend fun SearchLeaderboardCoroutine(input: String, viewModel: RankingViewModel) {
    // The pause comes first and is cancellable, so if the caller cancels this coroutine during it,
    // no query is made.
    delay(400L)

    // Empty input shows an empty search result and does not query the service.
    if (input.length == 0) {
        viewModel.viewState.value = RankingViewModel.ViewState.Searching(emptyList())
        return
    }

    val searchFlow = viewModel.leaderboardService
        .queryUsers(
            QueryParam.SingleItemQuery(
                item = input,
            ),
        )

    // Collects until the flow ends. A non-empty result is stored in rankingItems as a mutable copy
    // and shown as Searching, while an empty one shows Empty.
    viewModel.collectHelper(searchFlow)
        .collect { searchResults ->
            if (searchResults.isNotEmpty()) {
                viewModel.rankingItems = searchResults.toMutableList()
                viewModel.viewState.value = RankingViewModel.ViewState.Searching(searchResults)
            } else {
                viewModel.viewState.value = RankingViewModel.ViewState.Empty
            }
        }
}
