/*
 * Turns a repository query into one Retrofit call and emits its outcome as a one-value flow:
 * getAll dispatches on the filter's subtype, and get goes by item id. Each call runs inside
 * safeCall, and whatever that returns is emitted as is. Unsupported queries throw inside the flow,
 * so the exception surfaces only when, and where, the flow is collected.
 */
package app.shop.remote

import app.model.item.NftDto
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Remote source of shop items (NftDto), the source NftRemoteDataSource wraps. Lists are asked
 * with a SingleItemQuery whose item is an NftRemoteDataSource.NftFilter; one item with a
 * LongValueQuery holding its id.
 */
class NftDtoRemoteDataSource(
    private val nftDtoApi: NftDtoApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<NftDto>(retrofitRequestHandler) {

    /**
     * The flow is cold: nothing is checked or requested until it is collected, and each collection
     * makes a new request.
     */
    override fun getAll(queryParam: QueryParam): Flow<Result<List<NftDto>>> = flow {
        // Any other query fails with IllegalStateException naming it; the check also smart-casts
        // queryParam so page and size can be read.
        if (queryParam !is QueryParam.SingleItemQuery<*>) throw IllegalStateException("$queryParam is not supported")

        val filter = queryParam.item
        // A null item also fails here, because null is not an NftFilter; the check smart-casts
        // filter for the when below.
        if (filter !is NftRemoteDataSource.NftFilter) throw IllegalStateException("$filter is not supported")

        val page = queryParam.page
        val size = queryParam.size
        // Each filter maps to one endpoint; page and size go out unchanged.
        val result = safeCall {
            // All and Query send priceNotEqual; Shop, Free and Owned send a subcategory id; the
            // three user filters put the user id in the path; ShopTags sends the tag ids.
            when (filter) {
                is NftRemoteDataSource.NftFilter.All -> nftDtoApi.getItems(filter.priceNotEqual, page, size)
                is NftRemoteDataSource.NftFilter.Shop -> nftDtoApi.getShopItems(filter.subCatId, page, size)
                is NftRemoteDataSource.NftFilter.Free -> nftDtoApi.getFreeItems(filter.subCatId, page, size)
                is NftRemoteDataSource.NftFilter.Owned -> nftDtoApi.getOwnedItems(filter.subCatId, page, size)
                is NftRemoteDataSource.NftFilter.Query -> nftDtoApi.searchItems(filter.query, filter.priceNotEqual, page, size)
                is NftRemoteDataSource.NftFilter.UserOwned -> nftDtoApi.getUserItems(filter.userId, page, size)
                is NftRemoteDataSource.NftFilter.UserOwnedSuperpower -> nftDtoApi.getUserSuperpowers(filter.userId, page, size)
                is NftRemoteDataSource.NftFilter.UserOwnedPacks -> nftDtoApi.getUserPacks(filter.userId, page, size)
                is NftRemoteDataSource.NftFilter.ShopTags -> nftDtoApi.getItemsByTags(filter.tags, page, size)
            }
        }
        // Exactly one value is emitted per collection: whatever safeCall returned.
        emit(result)
    }

    /**
     * The long value is the shop item id, whatever key the caller gave it ("id", "shopItemId").
     */
    override fun get(queryParam: QueryParam): Flow<Result<NftDto>> = flow {
        // Any other query type throws UnsupportedOperationException when the flow is collected.
        if (queryParam is QueryParam.LongValueQuery) {
            emit(safeCall { nftDtoApi.getItem(queryParam.value) })
        } else {
            throw UnsupportedOperationException("only QueryParam.LongValueQuery is supported")
        }
    }

    /**
     * Retrofit builds the implementation from these annotations; the paths are relative to its
     * base URL, and each suspend method runs in the collecting coroutine.
     */
    interface NftDtoApi {

        @GET("items")
        suspend fun getItems(
            @Query("priceNotEqual") priceNotEqual: Double,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        @GET("items/{itemId}")
        suspend fun getItem(@Path("itemId") itemId: Long): NftDto

        @GET("items/shop")
        suspend fun getShopItems(
            @Query("subcategoryId") subCatId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        @GET("items/free")
        suspend fun getFreeItems(
            @Query("subcategoryId") subCatId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        @GET("items/search")
        suspend fun searchItems(
            @Query("query") query: String,
            @Query("priceNotEqual") priceNotEqual: Double,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        /**
         * Retrofit repeats a list query parameter, so tags [3, 7] go out as tagIds=3&tagIds=7.
         */
        @GET("items/tags")
        suspend fun getItemsByTags(
            @Query("tagIds") tags: List<Long>,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        /**
         * Unlike the three endpoints below, this one takes no user id in the path; the subcategory
         * id is its only filter.
         */
        @GET("tfc-users/items")
        suspend fun getOwnedItems(
            @Query("subcategoryId") subCatId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        @GET("tfc-users/{userId}/items")
        suspend fun getUserItems(
            @Path("userId") userId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        @GET("tfc-users/{userId}/items/superpowers")
        suspend fun getUserSuperpowers(
            @Path("userId") userId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>

        @GET("tfc-users/{userId}/items/packs")
        suspend fun getUserPacks(
            @Path("userId") userId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<NftDto>
    }
}
