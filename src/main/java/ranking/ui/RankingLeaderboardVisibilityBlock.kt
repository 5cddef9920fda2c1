/*
 * Renders the current user's leaderboard row inside an animated visibility scope, on a white
 * background with rounded corners, and sends clicks on it to the view model as user-click events.
 */
package ranking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

@Composable
internal fun AnimatedVisibilityScope.RankingLeaderboardVisibilityBlock(
    categoryState: RankingViewModel.ViewState,
    sortState: RankingViewModel.Tab,
    periodState: RankingViewModel.Selection,
    viewModel: RankingViewModel,
) {
    // This cast throws unless the state is Loaded, so callers must show this block only after
    // loading has finished.
    val categoryState = categoryState as RankingViewModel.ViewState.Loaded
    // Nothing is drawn when the loaded state has no entry for the current user.
    categoryState.me?.let {
        LeaderboardUserItem(
            user = it,
            tabFilter = sortState,
            periodFilter = periodState,
            modifier = Modifier.background(ThemeColors.White, RoundedCornerShape(8)),
            onUserClick = RankingUserSelectAction(
                viewModel = viewModel,
            ),
        )
    }
}
