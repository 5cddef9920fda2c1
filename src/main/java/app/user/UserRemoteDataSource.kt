/*
 * Fetches a user by id and deletes the user through the Retrofit interface UserApi, running each
 * call inside RetrofitRequestHandler.execute and emitting the Result it returns. Both operations
 * are cold flows, so no request is made until a collector starts, and each collection makes one
 * request and emits one item.
 */
package app.user

import app.user3.User
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

class UserRemoteDataSource(private val userApi: UserApi, private val retrofitRequestHandler: RetrofitRequestHandler):
    RetrofitDataSourceBase<User>(retrofitRequestHandler) {
    override fun get(queryParam: QueryParam): Flow<Result<User>> =
        flow {
            // The check runs inside the flow, so an unsupported query throws only when the flow is
            // collected, not when get is called.
            if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")
            emit(retrofitRequestHandler.execute {
                userApi.getUserById(queryParam.value.toLong())
            })
        }

    override fun delete(queryParam: QueryParam.Empty?): Flow<Result<Long>> =
        flow {
            if (queryParam !is QueryParam.Empty) throw UnsupportedOperationException("only QueryParam.Empty are supported for now")
            when (val result = retrofitRequestHandler.execute {
                // A non-2xx response becomes an HttpException, so it does not pass as success;
                // true only marks success, and 0L is emitted because no id comes back.
                userApi.deleteUser().let { if (!it.isSuccessful) throw HttpException(it) }
                true
            }) { // Check for success or failure
                is Result.Success -> emit(Result.Success(0L))
                is Result.Failure -> emit(result)  // Pass the failure on
            }
        }

    interface UserApi {
        @DELETE("tfc-users/delete")
        suspend fun deleteUser(): Response<Unit>
        @GET("tfc-users/{userId}")
        suspend fun getUserById(@Path("userId") userId: Long): User
    }
}
