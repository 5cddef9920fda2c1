/*
 * Fetches the trivia questions for one challenge over Retrofit and emits the wrapped result as a
 * Flow. getAll accepts only a LongValueQuery, whose value becomes the challenge id in the path.
 * Any other query throws UnsupportedOperationException when the flow is collected.
 */
package app.trivia7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path

class TriviaRemoteDataSource(
        private val triviaApi: TriviaApi,
        private val retrofitRequestHandler: app.retrofit.RetrofitRequestHandler
) : app.repository.RetrofitDataSourceBase<app.trivia4.Question>(retrofitRequestHandler) {

    override fun getAll(queryParam: app.repository.QueryParam): Flow<app.repository.Result<List<app.trivia4.Question>>> = flow {
        if (queryParam !is app.repository.QueryParam.LongValueQuery) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        } else {
            retrofitRequestHandler.handleRequest {
                triviaApi.getChallenge(queryParam.value)
            }.run {
                emit(this)
            }
        }
    }

    interface TriviaApi {
        /**
         * For example, id 42 requests challenge-questions/challenge/42, relative to the Retrofit
         * base URL.
         */
        @GET("challenge-questions/challenge/{challengeId}")
        suspend fun getChallenge(@Path("challengeId") challengeId: Long): List<app.trivia4.Question>
    }
}
