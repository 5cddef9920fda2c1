/*
 * Sends a follow or unfollow request for the target user, chosen by its follow flag, and on a
 * Success result flips that user's favorite state in the view model.
 */
package ranking.ui

import app.repository.QueryParam
import app.repository.Result
import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import leaderboard.UserSearchResult

internal suspend fun followUser(followTarget: UserSearchResult, viewModel: RankingViewModel) {
    if (followTarget.follow) {
        val params = QueryParam.LongValueQuery("userId", followTarget.id)
        viewModel.userProfileService.followUser(params).collect {
            // Any other emission, such as an error, leaves the favorite state unchanged, and the
            // same holds in the unfollow branch.
            if (it is Result.Success<*>) RankingViewModel.toggleFavorite(viewModel, followTarget.id)
        }
    } else {
        viewModel.userProfileService.unfollowUser(QueryParam.LongValueQuery("userId", followTarget.id))
            .collect {
                if (it is Result.Success<*>) RankingViewModel.toggleFavorite(viewModel, followTarget.id)
            }
    }
}
