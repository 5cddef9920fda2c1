/*
 * Sends a burn request for one bag id through retrofitRequestHandler2 and emits the returned
 * status once per invoke.
 */
package app.shop

import app.burn.BagBurnRequestDTO
import app.burn.BagBurnStatus
import kotlinx.coroutines.flow.FlowCollector

class CreateBagBurnRequest(private val service: AppShopItemService, private val bagNftId: Long) {
    suspend operator fun invoke(collector: FlowCollector<BagBurnStatus>) {
        collector.emit(service.retrofitRequestHandler2.execute {
            service.shopItemServiceApi.burnBag(BagBurnRequestDTO(bagNftId))
        })
    }
}
