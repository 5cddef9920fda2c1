/*
 * Match repository backed only by a remote source; BaseRepository's other two sources are null.
 */
package app.match2

import app.match.Match
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class MatchRepository ( remoteDataSource:RetrofitDataSourceBase<Match>) :
    BaseRepository<Match>(null, remoteDataSource, null) {
}
