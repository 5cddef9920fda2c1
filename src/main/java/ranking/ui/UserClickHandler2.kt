/*
 * Forwards a tapped search result to the view model as a UserFollowClickEvent carrying that same
 * result, and does nothing else.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import leaderboard.UserSearchResult

class UserClickHandler2(
    private val viewModel: RankingViewModel,
) : (UserSearchResult) -> Unit {
    override fun invoke(user: UserSearchResult) {
        viewModel.handleEvent(
            RankingEvent.UserFollowClickEvent(
                user,
            ),
        )
    }
}
