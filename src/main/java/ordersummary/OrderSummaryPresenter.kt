/*
 * Loads the drop by id once the enter animation ends and hands it to the view along with the fixed
 * quantity. A buy click sends the drop id and quantity to the event service. Both calls run in
 * coroutines launched on the presenter's scope and pass through collectFlow.
 */
package ordersummary

import app.drop.Drop
import app.dropevent.DropEventService
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.repository.Repository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Shows the drop and the chosen quantity; the buy button orders them from the drop's event room,
 * then the purchase-successful screen opens.
 */
class OrderSummaryPresenter(
    private val dropId: Long,
    private val quantity: Int,
    private val dropRepository: Repository<Drop>,
    private val dropEventService: DropEventService,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<OrderSummaryPresenterApi, OrderSummaryView>(connectivity, logger, coroutineContext),
    OrderSummaryPresenterApi {

    override fun onEnterAnimationEnd() {
        launch {
            // Null emissions are dropped, so the view is updated only once the drop is found, and
            // each later emission redraws it.
            collectFlow(dropRepository.get(QueryParam.LongValueQuery("dropId", dropId))).filterNotNull().collect {
                view?.showOrder(it, quantity)
            }
        }
    }

    override fun onBuyClicked() {
        launch {
            // Only a true result opens the success screen; a false one leaves the summary showing.
            collectFlow(dropEventService.buy(DropEventService.BuyPayload(dropId, quantity))).collect { bought ->
                if (bought) view?.openPurchaseSuccessful(dropId, quantity)
            }
        }
    }
}
