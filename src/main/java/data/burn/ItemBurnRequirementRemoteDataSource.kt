/*
 * Fetches item upgrade offers from the server one page at a time and exposes each page as a cold
 * flow to the generic repository base.
 */
package data.burn

import app.burn.ItemBurnRequirement
import app.repository.QueryParam
import app.repository.RetrofitDataSource2Base
import app.retrofit.RemoteRequestHandlerAlt
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Query

class ItemBurnRequirementRemoteDataSource @Inject constructor(
    private val itemBurnRequirementApi: ItemBurnRequirementApi,
    retrofitRequestHandler2: RemoteRequestHandlerAlt
) : RetrofitDataSource2Base<ItemBurnRequirement>(retrofitRequestHandler2) {

    override fun getAll(queryParam: QueryParam): Flow<List<ItemBurnRequirement>> = flow {
        // Only page queries carry page and size. The check runs inside the flow builder, so any
        // other query fails when the flow is collected, not when getAll is called.
        if(queryParam !is QueryParam.PageQuery) throw UnsupportedOperationException("$queryParam is not supported")
        emit(
            execute {
                itemBurnRequirementApi.getItemUpgradeOffers(queryParam.page, queryParam.size)
            }
        )
    }

    interface ItemBurnRequirementApi {

        @GET("v2/item-upgrade-offer")
        suspend fun getItemUpgradeOffers(
            @Query("page") page: Int,
            @Query("size") size: Int,
        ): List<ItemBurnRequirement>
    }
}
