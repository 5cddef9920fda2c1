/*
 * Fetches how many NFT items of one type a user has and emits that Int, using the same two query
 * checks as getUserNftItems.
 */
package userprofile

import app.repository.QueryParam
import kotlinx.coroutines.flow.FlowCollector
import userprofile.AppUserProfileService.UserProfileNftItemsData

suspend fun getUserNftItemsCount(queryParam: QueryParam, collector: FlowCollector<Any>) {
    if (!(queryParam is QueryParam.SingleItemQuery<*>)) {
        throw UnsupportedOperationException("only QueryParam.ID is supported for now")
    }
    val userProfileNftItemsData = queryParam.item
    if (userProfileNftItemsData !is UserProfileNftItemsData) {
        throw UnsupportedOperationException("only UserProfileNftItemsData is supported for now")
    }
    // Unlike the item-list fetch, no page or size is sent, because the whole count comes back as a
    // single Int.
    val list: Int = handleRawRequest {
        api.getNftsCount(
            userProfileNftItemsData.userId,
            userProfileNftItemsData.itemType
        )
    }
    collector.emit(list)
}
