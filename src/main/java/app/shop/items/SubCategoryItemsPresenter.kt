/*
 * Loads shop NFT items page by page through shopItemService, filtered by the tags of one selected
 * landing item restored from a Parcelable. When its entry animation ends, it shows the item's
 * title and starts the first fetch.
 */
package app.shop.items

import android.os.Parcelable
import app.event.EventChannel
import app.event.GlobalEvent
import app.model.item.NftDto
import app.model.item.ShopLandingItem
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.repository.Result
import app.shop.ShopItemApi
import app.shop.remote.NftRemoteDataSource
import app.user2.UserApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlin.coroutines.CoroutineContext
import shop.main.BaseShopPresenter
import shopitems.ShopItemsGenericView
import shopitems.ShopItemsPresenter

class SubCategoryItemsPresenter (
    broadcastEventBus: EventChannel<GlobalEvent>,
    private val shopItemService: ShopItemApi,
    userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext,
) :
    BaseShopPresenter<NftDto, ShopItemsPresenter<ShopLandingItem>, ShopItemsGenericView<ShopLandingItem>>(
        broadcastEventBus,
        shopItemService,
        userService,
        connectivity,
        logger,
        coroutineContext
    ),
    ShopItemsPresenter<ShopLandingItem> {

    private var selectedTags: ShopLandingItem? = null

    /**
     * The title is shown before loading starts; with no restored item or no title, nothing is
     * shown.
     */
    override fun onEnterAnimationEnd() {
        selectedTags?.title?.let {
            view?.showMessage(it)
        }
        super.onEnterAnimationEnd()
        fetchData(false)
    }

    /**
     * Any Parcelable that is not a ShopLandingItem fails the cast with a ClassCastException.
     */
    override fun restoreState(parcelable: Parcelable) {
        selectedTags = parcelable as ShopLandingItem?
    }

    /**
     * Tags with ids 3 and 7 on page 2 give a ShopTags([3, 7]) query for page 2; a null result from
     * getAll also becomes an empty flow.
     */
    override fun fetchPage(page: Int): Flow<Result<List<NftDto>>> {
        // Nothing to load until the tags have been restored
        val tagsIds = selectedTags?.tags?.map { it.id } ?: return emptyFlow()
        return shopItemService.getAll(
            QueryParam.SingleItemQuery(
                item = NftRemoteDataSource.NftFilter.ShopTags(tagsIds),
                page = page
            )
        )?: emptyFlow()
    }
}
