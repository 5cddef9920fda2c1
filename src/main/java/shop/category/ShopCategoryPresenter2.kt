/*
 * Loads shop categories for the category screen and handles picking one. Loading waits until the
 * enter animation finishes, then fetches through the repository and hands the result to the view.
 * A selection is not handled here; it is broadcast on the global event bus so that other listeners
 * can react.
 */
package shop.category

import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.shop.remote.ShopCategoryRepository.ShopCategoryQueryParam
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ShopCategoryPresenter2(
    private val shopCategoryRepository: BaseRepository<ShopCategory>,
    private val broadcastEventBus: EventChannel<GlobalEvent>,
    uiCoroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<ShopCategoryPresenter, ShopCategoryView>(
    connectivity,
    logger,
    uiCoroutineContext
), ShopCategoryPresenter {
    override fun onEnterAnimationEnd() {
        // Starts only after the enter animation, so the fetch does not compete with it; every
        // value collectFor passes to the second lambda is shown.
        launch {
            collectFor(
                {
                    shopCategoryRepository.getAll(
                        QueryParam.SingleItemQuery(
                            item = ShopCategoryQueryParam.ShopQuery,
                            size = 5000,
                        ),
                    )
                },
                {
                    view?.showCategories(it)
                },
            )
        }
    }

    override fun onCategorySelected(category: ShopSubCategory?) {
        // A null category is wrapped and emitted as-is. Loading is hidden whether or not tryEmit
        // succeeds.
        broadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(ShopEvent.CategorySelectedEvent(category)))
        view?.hideLoading()
    }
}
