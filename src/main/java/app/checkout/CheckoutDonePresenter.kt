/*
 * Loads the bought item from the repository by shop item ID and passes it to the view. It emits a
 * shop reload event when the user leaves by closing the screen, and also when the user chooses to
 * wear the item.
 */
package app.checkout

import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.NftDto
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import wardrobe.WardrobePayload.CurrentUserWearItem as CurrentUserPayload

class CheckoutDonePresenter(
    private val itemId: Long,
    private val NFTDtoRepository: BaseRepository<NftDto>,
    private val broadcastEventBus: EventChannel<GlobalEvent>,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<CheckoutDonePresenterContract, CheckoutDoneView>(
    connectivity, logger, coroutineContext
), CheckoutDonePresenterContract {

    private var fetchJob: Job? = null

    private var nftDto: NftDto? = null

    override fun onEnterAnimationEnd() {
        // Cancelling first keeps repeated calls from running two fetches at once.
        fetchJob?.cancel()
        fetchJob = launch {
            // collectFor gets the loader, a handler that stores and shows each item, and an error
            // handler that reports the error and closes the screen.
            collectFor({
                NFTDtoRepository.get(QueryParam.LongValueQuery("shopItemId", itemId))
            }, { nft ->
                nftDto = nft
                this@CheckoutDonePresenter.view?.showNft(nft)
            }, {
                handleError(it)
                onClose()
            })
        }
        // The review request goes out right away, without waiting for the fetch.
        view?.tryToStartAppReview()
    }

    override fun onDataRefresh() {
        fetchJob?.cancel()
    }

    override fun onWearItemNow() {
        // Before the item has loaded this does nothing, not even the reload event.
        nftDto?.let { item ->
            val view = view
            view?.openWardrobe(CurrentUserPayload(item))
            broadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(ShopEvent.LoadShopEvent))
        }
    }

    override fun onClose() {
        view?.closeScreen()
        broadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(ShopEvent.LoadShopEvent))
    }
}
