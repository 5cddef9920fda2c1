/*
 * Connects RankingScreen to the fragment's view model and profile opening.
 */
package app.fragment

import androidx.compose.runtime.Composable
import ranking.ui.RankingScreen

@Composable
fun RankingScreenContent(fragment: RankingFragment) {
    RankingScreen(
        fragment.viewModel, OpenUserProfileAction(fragment)
    )
}
