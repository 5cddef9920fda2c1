package app.user

import app.user3.User
import app.repository.QueryParam
import app.repository.ReadableRepository
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserLocalDataSource(private val userDao: UserDao): ReadableRepository<User>{
    override fun insert(queryParam: QueryParam): Flow<Result<Long>> {
        // The type check runs before the flow is built, so a wrong query type throws at the call
        // site rather than being emitted as a Failure.
        if (queryParam !is QueryParam.SingleItemQuery<*>) throw UnsupportedOperationException("only WithSingleItem queries are supported for now")
        return flow {
            val result: Result<Long> = try {
                // A failed cast to User is caught below and emitted as a Failure, not thrown.
                val user = queryParam.item as User
                userDao.insertUser(user)
                // Emits the id of the stored user
                Result.Success(user.id.toLong())
            } catch (e: Exception) {
                Result.Failure(e)
            }
            emit(result)
        }
    }
    override fun get(queryParam: QueryParam): Flow<Result<User>> {
        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only ID queries are supported for now")
        // Errors from the DAO flow end the flow after one Failure item; later rows are not
        // observed.
        // Room emits null while no row has the id; that is a local miss, so the repository fetches the
        // user from the server.
        return userDao.findById(queryParam.value.toLong()).map<User?, Result<User>>{user -> if (user != null) Result.Success(user) else Result.Failure(NoSuchElementException("no local user"))}.catch { emit(Result.Failure(it))}
    }  
    override fun getAll(queryParam: QueryParam): Flow<Result<List<User>>> {
        TODO("Not yet implemented")
    }

    interface UserDao {
        suspend fun insertUser(user: User)
        fun findById(id: Long): Flow<User>
    }
}
