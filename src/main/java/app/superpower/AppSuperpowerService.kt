/*
 * Gives two kinds of superpower access: user-challenge links go straight to a Retrofit API, while
 * count, list, get and save are passed to a shared BaseRepository. Each link method returns a cold
 * flow. When collected, the flow checks the QueryParam subtype, runs the call through
 * RetrofitRequestHandler.handleRequest and emits that single Result. A wrong QueryParam type
 * throws UnsupportedOperationException during collection, not when the method is called.
 */
package app.superpower

import app.model.item.Superpower
import app.retrofit.RetrofitRequestHandler
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

class AppSuperpowerService(
    private val superpowerServiceApi: SuperpowerApi,
    private val retrofitRequestHandler: RetrofitRequestHandler,
    private val superpowerRepository: BaseRepository<Superpower>
) : SuperpowerService {

    /**
     * Lists the superpowers on one user challenge. The long value fills the userChallengeId path
     * segment, and page and size become query parameters: value 7, page 0 and size 20 request
     * user-challenges/7/superpower?page=0&size=20.
     */
    override fun getAllUserChallengeSuperpowers(
        queryParam: QueryParam
    ): Flow<Result<List<Superpower>>> = flow {
        if (queryParam !is QueryParam.LongValueQuery) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }

        val result = retrofitRequestHandler.handleRequest {
            superpowerServiceApi.getUserChallengeSuperpowers(
                queryParam.value,
                queryParam.page,
                queryParam.size
            )
        }

        emit(result)
    }

    /**
     * Links one superpower to one user challenge with a PUT. Two checks run in order: the query
     * must be a SingleItemQuery, and its item must be a UserChallengeAndSuperpowerIds.
     */
    override fun addSuperpowerToChallenge(
        queryParam: QueryParam
    ): Flow<Result<Unit>> = flow {
        if (queryParam !is QueryParam.SingleItemQuery<*>) {
            throw UnsupportedOperationException("only QueryParam.WithSingleItem<*> are supported for now")
        }
        if (queryParam.item !is UserChallengeAndSuperpowerIds) {
            throw UnsupportedOperationException("only UserChallengeAndSuperpowerIds is supported for now")
        }
        val result = retrofitRequestHandler.handleRequest {
            // The check above has already rejected every other item type.
            val ids = queryParam.item as UserChallengeAndSuperpowerIds
            superpowerServiceApi.addSuperpowerToUserChallenge(
                ids.userChallengeId,
                ids.superpowerId
            )
        }

        emit(result)
    }

    /**
     * Works like addSuperpowerToChallenge, with the same two checks, but sends a DELETE to the
     * same path to unlink the pair.
     */
    override fun removeSuperpowerFromChallenge(
        queryParam: QueryParam
    ): Flow<Result<Unit>> = flow {
        if (queryParam !is QueryParam.SingleItemQuery<*>) {
            throw UnsupportedOperationException("only QueryParam.WithSingleItem<*> are supported for now")
        }
        if (queryParam.item !is UserChallengeAndSuperpowerIds) {
            throw UnsupportedOperationException("only UserChallengeAndSuperpowerIds is supported for now")
        }
        val result = retrofitRequestHandler.handleRequest {
            val ids = queryParam.item as UserChallengeAndSuperpowerIds
            superpowerServiceApi.removeSuperpowerFromUserChallenge(
                ids.userChallengeId,
                ids.superpowerId
            )
        }

        emit(result)
    }

    /**
     * Everything from here on is passed straight to superpowerRepository, with no extra handling
     * in this class.
     */
    override fun count(queryParam: QueryParam): Flow<Result<Long>> =
        superpowerRepository.count(queryParam)

    override fun getAll(queryParam: QueryParam): Flow<Result<List<Superpower>>> =
        superpowerRepository.getAll(queryParam)

    override fun get(queryParam: QueryParam): Flow<Result<Superpower>> =
        superpowerRepository.get(queryParam)

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<Superpower>?) =
        superpowerRepository.saveItem(queryParam)

    /**
     * Holds both path ids for the add and remove calls inside a SingleItemQuery.
     */
    data class UserChallengeAndSuperpowerIds(val userChallengeId: Long, val superpowerId: Long)

    /**
     * All endpoints are suspending. Add and remove return no body, so their Results carry Unit.
     */
    interface SuperpowerApi {
        @GET("user-challenges/{userChallengeId}/superpower")
        suspend fun getUserChallengeSuperpowers(
            @Path("userChallengeId") userChallengeId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Superpower>

        @PUT("user-challenges/{userChallengeId}/superpower/{superpowerId}")
        suspend fun addSuperpowerToUserChallenge(
            @Path("userChallengeId") userChallengeId: Long,
            @Path("superpowerId") superpowerId: Long
        )

        @DELETE("user-challenges/{userChallengeId}/superpower/{superpowerId}")
        suspend fun removeSuperpowerFromUserChallenge(
            @Path("userChallengeId") userChallengeId: Long,
            @Path("superpowerId") superpowerId: Long
        )
    }
}
