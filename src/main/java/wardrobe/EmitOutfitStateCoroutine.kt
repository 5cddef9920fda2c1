/*
 * Returns the flow from outfitService.getAll, built with a single-item query for the user's
 * outfits.
 */
package wardrobe

import app.repository.Result
import app.shop.remote.OutfitRepository
import kotlinx.coroutines.flow.Flow

suspend fun WardrobePresenter.emitOutfitStateCoroutine(response: Result<*>): Flow<Any?> {
    return (outfitService.getAll(SingleItemQuery(OutfitRepository.OutfitQueryParam.UserOutfitsQuery)))
}
