/*
 * Loads pages of NFT series for one shop item from the repository. On a click, it broadcasts the
 * chosen series on the global event bus and asks the view to close. setItemId must be called
 * before any page is loaded, or every page yields a Failure instead of data.
 */
package bottomsheet

import app.error.BaseSimpleListItemPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.ShopNftSeries
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext as f_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SeriesPresenterImpl @Inject constructor(
    private val shopNftSeriesRepository: BaseRepository<ShopNftSeries>,
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    coroutineContext: f_2,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseSimpleListItemPresenter<ShopNftSeries, SeriesPresenter, SeriesView>(
    connectivity,
    logger,
    coroutineContext
), SeriesPresenter {

    /**
     * This stays null until setItemId is called. The fragment calls it in onViewCreated.
     */
    private var itemId: Long? = null

    override fun setItemId(itemId: Long) {
        this.itemId = itemId
    }

    /**
     * The steps run in a fixed order: base click handling first, then the broadcast, then closing
     * the sheet. The sheet therefore closes only after the event has been handed to the bus. The
     * return value of tryEmit is not checked.
     */
    override fun onItemClick(item: ShopNftSeries) {
        super.onItemClick(item)
        globalBroadcastEventBus.tryEmit(
            GlobalEvent.ShopGlobalEvent(
                ShopEvent.NftSeriesEvent(
                    item
                )
            )
        )
        (view as SeriesView?)?.close()
    }

    override fun loadPage(
        query: String?,
        page: Int
    ): Flow<Result<List<ShopNftSeries>>> {
        // The query text is ignored. Only the page number and the item id go into the repository
        // filter. For example, page 2 of item 15 becomes itemId=15, page=2.
        return itemId?.let { shopItemId ->
            shopNftSeriesRepository.getAll(
                QueryParam.LongValueQuery(
                    key = "itemId",
                    value = shopItemId,
                    page = page
                )
            )
        }
            ?: flowOf(
                Result.Failure(
                    NullPointerException("shopItemId == null")
                )
            )
    }
}
