/*
 * Calls markShopLastSeen through retrofitRequestHandler and emits the wrapped Result once per
 * invoke.
 */
package app.shop

import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class LastSeenUpdate(private val service: AppShopItemService) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        collector.emit(service.retrofitRequestHandler.execute {
            service.shopItemServiceApi.markShopLastSeen()
        })
    }
}
