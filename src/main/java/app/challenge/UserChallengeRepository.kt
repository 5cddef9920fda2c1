/*
 * Combines a local and a remote user challenge source through the base repository. Inserts go
 * straight to the local source, while getAll and get take the base class's flows and pass them
 * through mapStatus.
 */
package app.challenge

import app.challenge2.UserChallenge
import app.flow.mapStatus
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.ReadableRepository
import app.repository.RetrofitDataSourceBase
import app.repository.Result
import kotlinx.coroutines.flow.Flow

class UserChallengeRepository(
    private val localDataSource: ReadableRepository<UserChallenge>,
    remoteDataSource: RetrofitDataSourceBase<UserChallenge>
) :
    BaseRepository<UserChallenge>(
        localDataSource = localDataSource,
        remoteDataSource,
        null
    ) {

    /**
     * Inserts skip the base class and the remote source entirely.
     */
    override fun insert(queryParam: QueryParam): Flow<Result<Long>> =
        localDataSource.insert(queryParam)

    override fun getAll(queryParam: QueryParam): Flow<Result<List<UserChallenge>>> =
        mapStatus(super.getAll(queryParam))

    override fun get(queryParam: QueryParam): Flow<Result<UserChallenge>> =
        mapStatus(super.get(queryParam))
}
