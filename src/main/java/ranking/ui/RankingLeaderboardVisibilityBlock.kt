package ranking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

internal fun AnimatedVisibilityScope.RankingLeaderboardVisibilityBlock(
    categoryState: RankingViewModel.ViewState,
    sortState: RankingViewModel.Tab,
    periodState: RankingViewModel.Selection,
    viewModel: RankingViewModel,
    composer: Composer?,
    changed: Int,
) {
    // Unchecked cast: this block must only be shown while the state is Loaded, otherwise it throws
    // ClassCastException.
    val categoryState = categoryState as RankingViewModel.ViewState.Loaded
    // Without a "me" entry nothing is drawn.
    categoryState.me?.let {
        LeaderboardUserItem(
            model = it,
            sortState = sortState,
            periodState = periodState,
            modifier = fj.a_2.k(Modifier, ThemeColors.White, b0.g.a(8)),
            onUserSelect = RankingUserSelectAction(
                viewModel = viewModel,
            ),
            composer = composer,
            pad = 8,
            flags = 0,
        )
    }
}
