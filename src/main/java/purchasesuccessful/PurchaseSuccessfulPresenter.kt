/*
 * Loads one drop by id and shows it with the purchased item count, and turns the screen's two
 * buttons into closing or navigation. After the enter animation it collects loadFlow over a
 * repository query keyed "dropId", calling showDrop on each emission. Continuing only closes the
 * screen. Going to profile opens user items for the id read from cache, then closes.
 */
package purchasesuccessful

import app.drop.Drop
import app.error.BaseRepositoryPresenter
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam.LongValueQuery
import app.repository.Repository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Presenter for [PurchaseSuccessfulActivity]
 */
class PurchaseSuccessfulPresenter constructor(
    private val dropId: Long,
    private val itemCount: Int,
    private val dropRepositoryV2: Repository<Drop>,
    private val cache: KeyValueStore,

    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger,
) : BaseRepositoryPresenter<PurchaseSuccessfulPresenterApi, PurchaseSuccessfulView>(
    connectivity,
    logger,
    coroutineContext
),
    PurchaseSuccessfulPresenterApi {

    override fun onEnterAnimationEnd() {
        launch {
            loadFlow(dropRepositoryV2.get(LongValueQuery("dropId", dropId)))
                .collect {
                    view?.showDrop(it, itemCount)
                }
        }
    }


    override fun onContinueToBagOpening() {
        view?.close()
    }

    override fun onGoToProfile() {
        view?.openUserItems(cache.getExpiry())
        view?.close()
    }

}
