/*
 * Lets the bag-opening code work in its own terms over the shop API and the stream repository. The
 * accessors expose a bag's item id, its Flow token id and a burn request's id. Each call forwards
 * to one repository method, and the opening call also unwraps the Result that method emits.
 */
package app.belrarex

import app.burn.BagBurnStatus
import app.model.item.NftDto
import app.platform.StreamRepository
import app.repository.Result
import app.shop.ShopItemApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The bag's item id, which the bag's burn request (its opening) names. */
fun NftDto.getCode(): Long = id

/** The bag's token id on Flow, which the opening's burn transaction burns. */
fun NftDto.getOwnerId(): Long = flowId

/** The id of the bag's burn request. */
fun BagBurnStatus.getId(): String = id

/** Asks the server to open (burn) the bag; a failed request ends the flow with its error. */
fun ShopItemApi.openBag(bagNftId: Long): Flow<BagBurnStatus> = fetchBagById(bagNftId).map {
    // A Success gives the status to collectors; a Failure is rethrown inside map, so the collector
    // gets the exception and no further values.
    when (it) {
        is Result.Success -> it.value
        is Result.Failure -> throw it.error
    }
}

/**
 * Forwards unchanged to cancelBagBurnRequest and passes its Boolean emissions through as they are.
 */
fun ShopItemApi.cancelBagOpening(requestId: String): Flow<Boolean> = cancelBagBurnRequest(requestId)

/** Follows the opening's status until it is finished. */
fun ShopItemApi.observeBagOpening(requestId: String): Flow<BagBurnStatus> = fetchShopItem(requestId)

/** Burns the given tokens on Flow for the request; emits the sealed transaction's id. */
fun StreamRepository.subscribe(requestId: String, tokenIds: List<Long>): Flow<String> =
    buildRequest(requestId, tokenIds)
