/*
 * Presenter for the sub-category item list, built on the shared shop presenter's paged loading. It
 * keeps the selected sub-category and uses it as the filter in `fetchPage`. It sets the list title
 * from the sub-category name. After the enter animation it loads the first data, and a
 * category-selection event swaps the sub-category and reloads.
 */
package app.shop.subcategory

import android.os.Parcelable
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.NftDto
import app.model.item.ShopSubCategory
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.repository.Result
import app.shop.ShopItemApi
import app.shop.remote.NftRemoteDataSource.NftFilter
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import shop.main.BaseShopPresenter
import shopitems.ShopItemsGenericView
import shopitems.ShopItemsPresenter

class ShopSubCategoryItemsPresenter(
    broadcastEventBus: EventChannel<GlobalEvent>,
    private val shopItemService: ShopItemApi,
    userService: UserApi,
    connectivity: ReadyCheck,
    private val logger: Logger,
    coroutineContext: CoroutineContext,
) : BaseShopPresenter<NftDto, ShopItemsPresenter<ShopSubCategory>, ShopItemsGenericView<ShopSubCategory>>(
    broadcastEventBus,
    shopItemService,
    userService,
    connectivity,
    logger,
    coroutineContext
), ShopItemsPresenter<ShopSubCategory> {


    /**
     * Set from the fragment's arguments or by a selection event; null means items are not
     * filtered.
     */
    private var selectedSubCategory: ShopSubCategory? = null

    /**
     * Sets the title before the base handling and the first load.
     */
    override fun onEnterAnimationEnd() {
        applySubCategoryName()
        super.onEnterAnimationEnd()
        fetchData(false)
    }

    override fun restoreState(savedState: Parcelable) {
        // A nullable cast, so a null saved state clears the selection instead of throwing.
        selectedSubCategory = savedState as ShopSubCategory?
    }

    override fun onShopEvent(shopEvent: ShopEvent) {
        // Passes `true` to `fetchData`, unlike the `false` used on first entry.
        if (shopEvent is ShopEvent.CategorySelectedEvent) {
            selectedSubCategory = shopEvent.shopSubCategory
            applySubCategoryName()
            fetchData(true)
        } else {
            // Any other shop event is ignored.
            return
        }
    }

    // Falls back to all items when no sub-category is selected.
    override fun fetchPage(page: Int): Flow<Result<List<NftDto>>> {
        // With a sub-category selected, page 2 asks for `NftFilter.Shop` with that sub-category's
        // id and page 2. With none, page 2 asks for `NftFilter.All(0.0)`.
        return selectedSubCategory?.let {
            shopItemService.getAll(
                QueryParam.SingleItemQuery(
                    item = NftFilter.Shop(
                        it.id
                    ), page = page
                )
            )
        }
            ?: shopItemService.getAll(QueryParam.SingleItemQuery(item = NftFilter.All(0.0), page = page))
    }

    /**
     * A missing sub-category or a null name both set an empty title.
     */
    private fun applySubCategoryName() {
        selectedSubCategory?.let {
            view?.showMessage(it.name ?: "")
        } ?: view?.showMessage((""))
    }
}
