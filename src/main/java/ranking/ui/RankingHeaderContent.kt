/*
 * Works as the header item callback of the leaderboard list. It reads the current user from the
 * view model's leaderboard data and draws that user with LeaderboardUserItem in inverted colors,
 * dark blue on white. Taps go to the view model through RankingUserSelectAction, and the tab and
 * period are passed through unchanged.
 */
package ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

/**
 * The first list item: the signed-in user's own rank on a white card, once it has loaded.
 */
internal class RankingHeaderContent(
    private val categoryFilter: RankingViewModel.Tab,
    private val periodFilter: RankingViewModel.Selection,
    private val viewModel: RankingViewModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // When me is null nothing is emitted, so the header item takes no space.
        viewModel.leaderboardData.me?.let {
            LeaderboardUserItem(
                user = it,
                tabFilter = categoryFilter,
                periodFilter = periodFilter,
                onUserClick = RankingUserSelectAction(viewModel),
                modifier = Modifier.background(ThemeColors.White, RoundedCornerShape(8)),
                textColor = ThemeColors.DarkBlue,
            )
        }
    }
}
