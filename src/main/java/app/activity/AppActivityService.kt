/*
 * Implements ActivityDataSource over HTTP by wrapping each Retrofit call from the nested
 * ActivityServiceApi in a cold flow. The call runs through RemoteRequestHandlerAlt.execute, and
 * its result is emitted as the flow's single value. The three log methods pass the query's value
 * as the user id, plus its page and size, and always ask for newest-first sorting. The level
 * method sends only the id. Nothing is fetched until a flow is collected, and each new collection
 * repeats the request.
 */
package app.activity

import app.activity2.ActivityCoins
import app.activity2.ActivityScore
import app.activity2.ActivityXp
import app.activity2.Level
import app.retrofit.RemoteRequestHandlerAlt
import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class AppActivityService(
    internal val activityServiceApi: ActivityServiceApi,
    internal val retrofitRequestHandler: RemoteRequestHandlerAlt
) : ActivityDataSource {
    /**
     * The request runs inside the flow builder, on the collector's coroutine, once per collection.
     * An exception thrown by execute ends the flow with that exception.
     */
    override fun getXpActivity(queryParam: QueryParam.LongValueQuery): Flow<List<ActivityXp>> = flow{
        if(queryParam !is QueryParam.LongValueQuery) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
        // The sort list holds one entry, so Retrofit sends a single sort=createdDate,desc
        // parameter. Setting encoded = true keeps the comma from being percent-encoded.
        val activityList = retrofitRequestHandler.execute {
            activityServiceApi.fetchXpLogs(
                queryParam.value.toLong(),
                queryParam.page,
                queryParam.size,
                listOf("createdDate,desc"))
        }
        emit(activityList)
    }

    override fun getScoreActivity(queryParam: QueryParam.LongValueQuery): Flow<List<ActivityScore>> = flow{
        if(queryParam !is QueryParam.LongValueQuery) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
        val activityList = retrofitRequestHandler.execute {
            activityServiceApi.fetchScoreLogs(
                queryParam.value.toLong(),
                queryParam.page,
                queryParam.size,
                listOf("createdDate,desc"))
        }
        emit(activityList)
    }

    override fun getCoinsActivity(queryParam: QueryParam.LongValueQuery): Flow<List<ActivityCoins>> = flow{
        if(queryParam !is QueryParam.LongValueQuery) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
        val activityList = retrofitRequestHandler.execute {
            activityServiceApi.fetchCoinLogs(
                queryParam.value.toLong(),
                queryParam.page,
                queryParam.size,
                listOf("createdDate,desc"))
        }
        emit(activityList)
    }

    /**
     * Unlike the log methods, this ignores page and size; only the id goes into the URL path.
     */
    override fun getUserLevel(queryParam: QueryParam.LongValueQuery): Flow<Level> = flow{
        if(queryParam !is QueryParam.LongValueQuery) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
        val level = retrofitRequestHandler.execute {
            activityServiceApi.fetchUserLevel(
                queryParam.value.toLong()
            )
        }
        emit(level)
    }


    interface ActivityServiceApi {
        @GET("tfc-user-xp-logs")
        suspend fun fetchXpLogs(
            @Query("tfcUserId.equals") userId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query(value = "sort", encoded = true)  values: List<String>
        ): List<ActivityXp>

        @GET("tfc-user-score-logs")
        suspend fun fetchScoreLogs(
            @Query("tfcUserId.equals") userId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query(value = "sort", encoded = true)  values: List<String>
        ): List<ActivityScore>

        @GET("tfc-users/{userId}/level")
        suspend fun fetchUserLevel(
            @Path("userId") userId: Long
        ): Level

        @GET("tfc-user-coins")
        suspend fun fetchCoinLogs(
            @Query("tfcUserId.equals") userId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query(value = "sort", encoded = true)  values: List<String>
        ): List<ActivityCoins>
    }

}
