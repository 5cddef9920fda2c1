package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel
import model.User

/**
 * Sends a follow click for the given user to the view model.
 */
class UserClickHandler2(
    private val viewModel: RankingViewModel,
) : (User) -> Unit {
    override fun invoke(user: User) {
        viewModel.handleEvent(
            RankingEvent.UserFollowClickEvent(
                user,
            ),
        )
    }
}
