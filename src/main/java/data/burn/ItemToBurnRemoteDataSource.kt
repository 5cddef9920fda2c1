/*
 * Fetches the items that can be burned for one target, either an upgrade offer or a challenge
 * requirement, one page per collection. The query's item decides which endpoint is called, and its
 * id fills the path. Page and size come from the query itself.
 */
package data.burn

import app.burn.ItemToBurn
import app.repository.QueryParam
import app.repository.RetrofitDataSource2Base
import data.burn.ItemToBurnRepository.ItemToBurnParam
import app.retrofit.RemoteRequestHandlerAlt
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Handles network calls and parsing of data.
 */
class ItemToBurnRemoteDataSource @Inject constructor(
    private val lorleRaApi: ItemToBurnApi,
    handler2: RemoteRequestHandlerAlt
) : RetrofitDataSource2Base<ItemToBurn>(handler2) {

    override fun getAll(queryParam: QueryParam): Flow<List<ItemToBurn>> = flow {
        // Anything other than a single-item query fails on collection, because only that type
        // carries both the target and the paging.
        if(queryParam !is QueryParam.SingleItemQuery<*>) throw UnsupportedOperationException("$queryParam is not supported")
        // The unchecked cast throws ClassCastException when the query's item is not an
        // ItemToBurnParam.
        val param = queryParam.item as ItemToBurnRepository.ItemToBurnParam
        // The sealed parameter makes this when exhaustive, so a new subtype must add a branch
        // here.
        val result = when (param) {
            is ItemToBurnParam.BurnUpgrade -> {
                execute {
                    lorleRaApi.getItemUpgradeOfferItems(param.id, queryParam.page, queryParam.size)
                }
            }
            is ItemToBurnParam.BurnToJoin -> {
                execute {
                    lorleRaApi.getChallengeRequirementOwnedItems(param.id, queryParam.page, queryParam.size)
                }
            }
        }
        emit(result)

    }

    interface ItemToBurnApi {
        @GET("v2/item-upgrade-offer/{itemUpgradeOfferId}")
        suspend fun getItemUpgradeOfferItems(
            @Path("itemUpgradeOfferId") itemUpgradeOfferId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int,
        ): List<ItemToBurn>

        @GET("v2/challenge-requirement/{requirementId}/owned-items")
        suspend fun getChallengeRequirementOwnedItems(
            @Path("requirementId") requirementId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int,
        ): List<ItemToBurn>
    }
}
