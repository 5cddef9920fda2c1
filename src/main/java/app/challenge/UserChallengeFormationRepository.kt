/*
 * Builds a formation repository backed only by the given remote source, with null for both the
 * local source and the third base argument.
 */
package app.challenge

import app.challenge2.UserChallengeFormation
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class UserChallengeFormationRepository(
    remoteDataSource: RetrofitDataSourceBase<UserChallengeFormation>,
) :
    BaseRepository<UserChallengeFormation>(
        localDataSource = null,
        remoteDataSource,
        null
    )
