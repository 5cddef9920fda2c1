/*
 * Asks the view model to reload by sending RefreshEvent each time it is invoked.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

class RetryLoadAction(
    private val viewModel: RankingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(RankingEvent.RefreshEvent)
    }
}
