/*
 * Joins a local and a remote user source: inserts go only to the local source, deletes only to the
 * remote one, and lookups go through BaseRepository's get, with prepareFlow applied to the
 * resulting flow.
 */
package app.user

import app.user3.User
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import app.repository.ReadableRepository
import app.util.prepareFlow
import kotlinx.coroutines.flow.Flow

class UserRepository(private val localDataSource: ReadableRepository<User>, val remoteDataSource: RetrofitDataSourceBase<User>): BaseRepository<User>(localDataSource, remoteDataSource, null) {
    override fun insert(queryParam: QueryParam): Flow<Result<Long>> {
        return localDataSource.insert(queryParam)
    }

    override fun get(queryParam: QueryParam): Flow<Result<User>> {
        return prepareFlow(super.get(queryParam))
    } 
    
    override fun delete(queryParam: QueryParam.Empty?): Flow<Result<Long>> {
        return remoteDataSource.delete(queryParam)
    }
}
