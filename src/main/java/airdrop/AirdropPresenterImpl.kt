/*
 * Fetches the airdrop items each time the view becomes ready, keeps the latest list and reports
 * its size. presentItems then acts on that cached list.
 */
package airdrop

import app.error.BaseRepositoryPresenter
import app.model.item.ShopNftSeries
import app.platform.Logger
import app.platform.ReadyCheck
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Loads the items sent to the user (tfc-users/items/for-transfer) and hands them to the airdrop
 * item screen.
 */
class AirdropPresenterImpl(
    private val userService: UserApi,
    private val logger: Logger,
    connectivity: ReadyCheck,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<AirdropPresenter, AirdropView>(connectivity, logger, coroutineContext),
    AirdropPresenter {

    /**
     * Empty until the first load succeeds, so an earlier click closes the screen.
     */
    private var items: List<ShopNftSeries> = emptyList()

    override fun onViewReady() {
        super.onViewReady()
        // Cancels a load still running from an earlier onViewReady, so only the newest result is
        // applied.
        collectJob?.cancel()
        collectJob = launch {
            collectFor({ userService.getAirdropItems() }, {
                items = it
                view?.showItemCount(it.size)
            }, { logger.logError() })
        }
    }

    override fun presentItems() {
        if (items.isEmpty()) {
            view?.close()
        } else {
            view?.openAirdropItems(items)
        }
    }
}
