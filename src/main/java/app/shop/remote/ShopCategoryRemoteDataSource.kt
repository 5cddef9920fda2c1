/*
 * Fetches paged shop subcategory lists over HTTP and returns them as a Flow that emits one Result.
 * getAll unwraps a QueryParam.SingleItemQuery, requires its item to be a
 * ShopCategoryRepository.ShopCategoryQueryParam and maps each variant to one of four endpoints.
 * Page and size always come from the outer query. Each call goes through safeCall, so the emitted
 * value is the Result that safeCall produces.
 */
package app.shop.remote

import app.model.item.ShopCategory
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Query

class ShopCategoryRemoteDataSource(
    private val shopCategoryApi: ShopCategoryApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<ShopCategory>(retrofitRequestHandler) {
    override fun getAll(queryParam: QueryParam): Flow<Result<List<ShopCategory>>> = flow {
        // Any query that is not a SingleItemQuery is rejected when the flow is collected, whatever
        // the message text says.
        if (queryParam !is QueryParam.SingleItemQuery<*>) {
            throw IllegalStateException("Only QueryParam.Empty is supported for now!")
        }

        val param = queryParam.item
        if (param !is ShopCategoryRepository.ShopCategoryQueryParam) {
            throw IllegalStateException("Only ShopCategoryRepository.ShopCategoryQueryParam is supported")
        }

        // The when covers all three subtypes of the sealed class, so each valid query emits
        // exactly one result and then completes.
        when (param) {
            is ShopCategoryRepository.ShopCategoryQueryParam.AllSubcategoriesQuery -> {
                val result = safeCall {
                    shopCategoryApi.getSubcategories(
                        queryParam.page,
                        queryParam.size
                    )
                }
                emit(result)
            }
            is ShopCategoryRepository.ShopCategoryQueryParam.Free -> {
                // The gender flag picks the endpoint: for example, Free(isMale = false) with page
                // 0 and size 20 requests free/female with those same paging values.
                if (param.isMale) {
                    val maleResult = safeCall {
                        shopCategoryApi.getFreeMaleSubcategories(
                            queryParam.page,
                            queryParam.size
                        )
                    }
                    emit(maleResult)
                } else {
                    val femaleResult = safeCall {
                        shopCategoryApi.getFreeFemaleSubcategories(
                            queryParam.page,
                            queryParam.size
                        )
                    }
                    emit(femaleResult)
                }
            }
            is ShopCategoryRepository.ShopCategoryQueryParam.ShopQuery -> {
                // The shop listing has its own endpoint, separate from the unfiltered list that
                // AllSubcategoriesQuery requests.
                val shopResult = safeCall {
                    shopCategoryApi.getShopSubcategories(
                        queryParam.page,
                        queryParam.size
                    )
                }
                emit(shopResult)
            }
        }

    }

    interface ShopCategoryApi {
        /**
         * All four endpoints share one signature, taking page and size as query parameters and
         * returning a list of ShopCategory.
         */
        @GET("item-categories/subcategories")
        suspend fun getSubcategories(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<ShopCategory>

        @GET("item-categories/subcategories/free/male")
        suspend fun getFreeMaleSubcategories(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<ShopCategory>

        @GET("item-categories/subcategories/free/female")
        suspend fun getFreeFemaleSubcategories(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<ShopCategory>

        @GET("item-categories/subcategories/shop")
        suspend fun getShopSubcategories(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<ShopCategory>
    }
}
