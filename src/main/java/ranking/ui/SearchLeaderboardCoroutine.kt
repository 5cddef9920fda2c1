package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import kotlinx.coroutines.delay

/**
 * Runs after each input change; the 400 ms delay lets a newer call replace this one before any
 * search starts.
 */
internal suspend fun SearchLeaderboardCoroutine(input: String, viewModel: RankingViewModel) {
    delay(400L)

    // Empty input shows an empty search result but still goes on to query the service.
    if (input.length == 0) {
        viewModel.viewState.value = RankingViewModel.ViewState.Searching(emptyList())
    }

    val searchFlow = viewModel.leaderboardService
        .searchUsers(
            SingleItemQuery(
                text = input,
            ),
        )

    // Results that are not empty replace both the ranking items and the shown search state.
    BaseViewModel.collectHelper(viewModel, searchFlow, 6)
        .collect { searchResults ->
            if (searchResults.isNotEmpty()) {
                viewModel.rankingItems = gs.v_2.o1(searchResults)
                viewModel.viewState.value = RankingViewModel.ViewState.Searching(searchResults)
            } else {
                // For no results this value is built but never assigned, so the view state stays
                // unchanged.
                RankingViewModel.ViewState.Empty
            }
        }
}
