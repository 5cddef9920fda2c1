/*
 * Wraps a clicked user id in a user-click event and passes it to the view model.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

internal class RankingUserSelectAction(
    private val viewModel: RankingViewModel
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        viewModel.handleEvent(RankingEvent.UserClickEvent(it))
    }
}
