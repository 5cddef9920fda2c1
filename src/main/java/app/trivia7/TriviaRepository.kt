/*
 * Trivia question repository over one remote data source; its other two sources are null.
 */
package app.trivia7

class TriviaRepository(
        remoteDataSource: app.repository.RetrofitDataSourceBase<app.trivia4.Question>
) : app.repository.BaseRepository<app.trivia4.Question>(
        null, remoteDataSource, null
) {
}
