/*
 * Serves user challenges from a DAO. Inserts store a single item and emit its challenge id. Id
 * lookups wrap each item of the DAO's flow in a Success and turn upstream errors into a Failure.
 * Each method throws before building a flow if the query is not the type it expects.
 */
package app.challenge

import app.challenge2.UserChallenge
import app.repository.QueryParam
import app.repository.ReadableRepository
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserChallengeLocalDataSource(private val userChallengeDao: UserChallengeDao2) : ReadableRepository<UserChallenge> {

    interface UserChallengeDao2 {
        fun getById(id: Long): Flow<UserChallenge>

        suspend fun insertEntity(entity: UserChallenge)
    }

    // Stores the given item and emits its challenge id.
    override fun insert(queryParam: QueryParam): Flow<Result<Long>> {
        if (queryParam !is QueryParam.SingleItemQuery<*>) throw UnsupportedOperationException("only WithSingleItem queries are supported for now")

        return flow {
            val result: Result<Long> = try {
                // The cast sits inside the try, so an item that is not a UserChallenge is emitted
                // as a Failure rather than thrown.
                val item = queryParam.item as UserChallenge
                userChallengeDao.insertEntity(item)
                Result.Success(item.challengeId)
            } catch (t: Exception) {
                Result.Failure(t)
            }
            emit(result)
        }
    }

    override fun getAll(queryParam: QueryParam): Flow<Result<List<UserChallenge>>> {
        TODO("Not yet implemented")
    }

    override fun get(queryParam: QueryParam): Flow<Result<UserChallenge>> {
        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only ID queries are supported for now")

        // After catch emits a Failure the flow completes, so later DAO emissions are no longer
        // observed.
        return userChallengeDao.getById(queryParam.value.toLong()).map<UserChallenge, Result<UserChallenge>> { Result.Success(it) }
            .catch { emit(Result.Failure(it)) }
    }
}
