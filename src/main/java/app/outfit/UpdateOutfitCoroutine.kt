/*
 * Sends one outfit update through the service's request handler and emits the Result that execute
 * returns into the supplied collector, so each invoke makes one request and one emission.
 */
package app.outfit

import app.model.item.Outfit
import app.model.item.OutfitDto
import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateOutfitCoroutine(
    private val outfitService: AppOutfitService,
    private val outfit: OutfitDto,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Outfit>>) {
        val requestHandler = outfitService.retrofitRequestHandler
        requestHandler.execute {
            outfitService.outfitService.updateOutfit(outfit)
        }.let { response ->
            collector.emit(response)
        }
    }
}
