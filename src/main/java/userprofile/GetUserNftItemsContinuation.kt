/*
 * Fetches one page of a user's NFT items of one type, wraps the call in handleRawRequest and emits
 * whatever it returns to the collector.
 */
package userprofile

import app.repository.QueryParam
import kotlinx.coroutines.flow.FlowCollector
import userprofile.AppUserProfileService.UserProfileNftItemsData

suspend fun getUserNftItems(queryParam: QueryParam, collector: FlowCollector<Any>) {
    // Two checks run in turn: the query must be a single-item query, and its item must be
    // UserProfileNftItemsData; if either fails it throws and nothing is emitted.
    if (!(queryParam is QueryParam.SingleItemQuery<*>)) {
        throw UnsupportedOperationException("only QueryParam.WithSingleItem is supported for now")
    }
    val userProfileNftItemsData = queryParam.item
    if (userProfileNftItemsData !is UserProfileNftItemsData) {
        throw UnsupportedOperationException("only UserProfileNftItemsData is supported for now")
    }
    // User id and item type come from the wrapped item, while page and size come from the query
    // itself.
    val list = handleRawRequest {
        api.getNfts(
            userProfileNftItemsData.userId,
            userProfileNftItemsData.itemType,
            queryParam.page,
            queryParam.size
        )
    }
    collector.emit(list)
}
