/*
 * Handles a user click by first sending a click event with the id to the view model and then
 * calling the outer callback with the same id.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

internal class UserClickHandler(
    private val viewModel: RankingViewModel,
    private val onUserClick: (Long) -> Unit,
) : Function1<Long, Unit> {

    override fun invoke(userId: Long) {
        viewModel.handleEvent(RankingEvent.UserClickEvent(userId))
        onUserClick.invoke(userId)
    }
}
