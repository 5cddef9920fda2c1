/*
 * Handles a selected user id by first sending a UserClickEvent to the view model, then calling the
 * caller's callback with the same id.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

class RankingIdSelectHandler(
    private val viewModel: RankingViewModel,
    private val onSelected: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        viewModel.handleEvent(
            RankingEvent.UserClickEvent(id),
        )
        onSelected(id)
    }
}
