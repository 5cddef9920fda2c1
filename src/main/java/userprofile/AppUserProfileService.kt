package userprofile

import app.model.item.NftDto
import app.prize.Challenge
import app.repository.QueryParam
import app.repository.Result
import app.user3.User
import challenges.ChallengesOverview
import challenges.UserMini
import app.retrofit.RemoteRequestHandlerAlt
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Serves user profile data by turning each repository call into one request on the nested Retrofit
 * interface. Each method returns a cold flow, so no request is sent until the flow is collected,
 * and each new collection sends a new request. Each emitted value is whatever
 * retrofitRequestHandler.handleRequest returns for the block it is given.
 */
class AppUserProfileService(
        private val userProfileServiceApi: UserProfileServiceApi,
        val retrofitRequestHandler: RetrofitRequestHandler,
        val retrofitRequestHandler2: RemoteRequestHandlerAlt
) : SubscriptionRepository {

    /**
     * Emits a single Result holding the nullable page of challenges the user completed, taken
     * as-is from getCompletedChallenges on the API.
     */
    override fun getCompletedChallenges(queryParam: QueryParam.LongValueQuery): Flow<Result<List<Challenge>?>> = flow {

        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")

        emit(
                retrofitRequestHandler.handleRequest {
                    // The query's value becomes the userId path segment, and page and size go
                    // unchanged into the page and size query parameters. For example, a value of 7
                    // with page 0 and size 20 asks for
                    // tfc-users/7/completed-challenges?page=0&size=20.
                    userProfileServiceApi.getCompletedChallenges(
                            userId = queryParam.value,
                            page = queryParam.page,
                            size = queryParam.size
                    )
                })
    }

    /**
     * Emits one Result holding one page of the users who follow the given user, paged the same way
     * as getCompletedChallenges.
     */
    override fun getFollowers(queryParam: QueryParam.LongValueQuery): Flow<Result<List<UserMini>>> = flow {

        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")

        emit(
                retrofitRequestHandler.handleRequest {
                    userProfileServiceApi.getFollowers(
                            userId = queryParam.value,
                            page = queryParam.page,
                            size = queryParam.size
                    )
                })
    }

    /**
     * Mirrors getFollowers but targets the following endpoint, so it lists the users this user
     * follows.
     */
    override fun getFollowing(queryParam: QueryParam.LongValueQuery): Flow<Result<List<UserMini>>> = flow {

        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")

        emit(
                retrofitRequestHandler.handleRequest {
                    userProfileServiceApi.getFollowing(
                            userId = queryParam.value,
                            page = queryParam.page,
                            size = queryParam.size
                    )
                })
    }

    override fun getUserNftItems(queryParam: QueryParam.SingleItemQuery<UserProfileNftItemsData>): Flow<Result<List<NftDto>>> = flow {
        if (queryParam !is QueryParam.SingleItemQuery<*>) throw UnsupportedOperationException("only SingleItem are supported for now")
        // The query value carries the user and the item type to look up.
        val data = queryParam.value
        emit(
                retrofitRequestHandler.handleRequest {
                    // Both paging fields come from the query itself, not from data, so a caller
                    // pages by changing page and size while keeping the same
                    // UserProfileNftItemsData.
                    userProfileServiceApi.getNfts(
                            userId = data.userId,
                            itemType = data.itemType,
                            page = queryParam.page,
                            size = queryParam.size
                    )
                })
    }

    /**
     * Sends no page or size, so the emitted Int covers all of the user's items of that itemType
     * rather than one page.
     */
    override fun getUserNftItemsCount(queryParam: QueryParam.SingleItemQuery<UserProfileNftItemsData>): Flow<Result<Int>> = flow {
        if (queryParam !is QueryParam.SingleItemQuery<*>) throw UnsupportedOperationException("only SingleItem are supported for now")
        val data = queryParam.value
        emit(
                retrofitRequestHandler.handleRequest {
                    userProfileServiceApi.getNftsCount(
                            userId = data.userId,
                            itemType = data.itemType
                    )
                })
    }

    /**
     * Sends at most one network per call, and twitter takes precedence over instagram. With
     * instagram "a" and twitter "b", only twitter is updated. If both are null, the flow completes
     * without emitting, so a collector waiting for a Result never gets one.
     */
    override fun updateSocialNetworks(data: UpdateSocialNetworksData): Flow<Result<User>> = flow {
        if (data.twitter != null) {
            emit(
                    retrofitRequestHandler.handleRequest {
                        // runBlocking blocks whichever thread execute runs the block on until the
                        // request returns.
                        runBlocking {
                            // The body is a single-entry map keyed by the network name, so the
                            // server only sees the field being changed.
                            userProfileServiceApi.updateSocialNetworks(mapOf(Pair("twitter", data.twitter)))
                        }
                    })
        } else if (data.instagram != null) {
            emit(
                    retrofitRequestHandler.handleRequest {
                        runBlocking {

                            // This branch is reached only when twitter is null and instagram is
                            // not.
                            userProfileServiceApi.updateSocialNetworks(mapOf(Pair("instagram", data.instagram)))
                        }
                    })
        }
    }

    /**
     * The result type is Any because the API's followUser declares Any, so callers get the raw
     * converted response.
     */
    override fun followUser(queryParam: QueryParam.LongValueQuery): Flow<Result<Any>> = flow {
        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        emit(
                retrofitRequestHandler.handleRequest {
                    // Sent as a POST with only the target user id in the path and no body.
                    userProfileServiceApi.followUser(userId = queryParam.value)
                })
    }

    /**
     * Emits a Result<Unit>, because the DELETE endpoint declares no return value.
     */
    override fun unfollowUser(queryParam: QueryParam.LongValueQuery): Flow<Result<Unit>> = flow {
        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        emit(
                retrofitRequestHandler.handleRequest {
                    userProfileServiceApi.unfollowUser(userId = queryParam.value)
                })
    }

    override fun getChallengesOverview(queryParam: QueryParam.LongValueQuery): Flow<Result<ChallengesOverview>> = flow {

        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")

        emit(
                retrofitRequestHandler.handleRequest {
                    // This endpoint takes no paging, so the whole overview arrives in one
                    // response.
                    userProfileServiceApi.getChallengesOverview(
                            userId = queryParam.value
                    )
                })
    }


    /**
     * Retrofit service interface; each relative path is resolved against the base URL of the
     * Retrofit instance that builds it. All methods are suspend, so they must be called from a
     * coroutine or inside runBlocking.
     */
    interface UserProfileServiceApi {
        /**
         * The map passed as data is serialized as the request body by the Retrofit converter.
         */
        @PUT("tfc-users/social")
        suspend fun updateSocialNetworks(@Body data: Map<String, String>): User

        @GET("tfc-users/{userId}/following")
        suspend fun getFollowing(
                @Path("userId") userId: Long,
                @Query("page") page: Int,
                @Query("size") size: Int,
        ): List<UserMini>

        @GET("tfc-users/{userId}/followers")
        suspend fun getFollowers(
                @Path("userId") userId: Long,
                @Query("page") page: Int,
                @Query("size") size: Int,
        ): List<UserMini>

        @GET("tfc-users/{userId}/challenges-overview")
        suspend fun getChallengesOverview(
                @Path("userId") userId: Long,
        ): ChallengesOverview

        /**
         * itemType is sent as the type query parameter, which filters the user's items.
         */
        @GET("tfc-users/{userId}/nfts")
        suspend fun getNfts(
                @Path("userId") userId: Long,
                @Query("type") itemType: String,
                @Query("page") page: Int,
                @Query("size") size: Int,
        ): List<NftDto>

        /**
         * Shares the type filter with getNfts, so the count for a given itemType matches the items
         * that getNfts pages through for that type.
         */
        @GET("tfc-users/{userId}/nfts/counts")
        suspend fun getNftsCount(
                @Path("userId") userId: Long,
                @Query("type") itemType: String,
        ): Int

        @POST("user-followers/follow/{userId}")
        suspend fun followUser(
                @Path("userId") userId: Long,
        ): Any


        @DELETE("user-followers/unfollow/{userId}")
        suspend fun unfollowUser(
                @Path("userId") userId: Long,
        )

        @GET("tfc-users/{userId}/completed-challenges")
        suspend fun getCompletedChallenges(
                @Path("userId") userId: Long,
                @Query("page") page: Int,
                @Query("size") size: Int,
        ): List<Challenge>?
    }

    /**
     * Pairs the path user id with the item type string used by both item queries.
     */
    data class UserProfileNftItemsData(val userId: Long, val itemType: String)
    /**
     * A null field means that network is not sent; see updateSocialNetworks for which one wins.
     */
    data class UpdateSocialNetworksData(val instagram: String?, val twitter: String?)
}
