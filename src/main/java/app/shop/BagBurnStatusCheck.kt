/*
 * Polls the burn status of one request id until it is final, then emits exactly one value: the
 * last status, or null.
 */
package app.shop

import app.burn.BagBurnStatus
import extensions.isFinal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

class BagBurnStatusCheck(private val service: AppShopItemService, private val requestId: String) {
    suspend operator fun invoke(collector: FlowCollector<BagBurnStatus?>) {
        collector.emit(
            withTimeoutOrNull(120_000) {
                var currentStatus = service.retrofitRequestHandler2.execute {
                    service.shopItemServiceApi.getBagBurnStatus(requestId)
                }

                // Poll every 3 seconds until the burn request reaches a final status
                while (!currentStatus.isFinal) {
                    currentStatus = service.retrofitRequestHandler2.execute {
                        service.shopItemServiceApi.getBagBurnStatus(requestId)
                    }
                    // Leaves the loop before the 3-second delay once a final status arrives, so
                    // the emit is not held back.
                    if (currentStatus.isFinal) break
                    delay(3_000)
                }

                currentStatus
            }
        )
    }
}
