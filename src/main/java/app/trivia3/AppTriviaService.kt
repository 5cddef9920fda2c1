/*
 * Answers trivia questions by posting the chosen options to a REST endpoint through Retrofit, and
 * passes count, getAll, get and saveItem straight to the injected question repository.
 * answerQuestion returns a cold flow, so no request is sent until a caller collects it.
 */
package app.trivia3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.retrofit.RetrofitRequestHandler
import app.trivia4.Question
import app.trivia4.TfcUserQuestion as UserQuestion
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST

class AppTriviaService(
    private val retrofitRequestHandler: RetrofitRequestHandler,
    private val triviaServiceApi: TriviaServiceApi,
    private val triviaRepository: BaseRepository<Question>
): TriviaService {
    interface TriviaServiceApi {
        @POST("tfc-user-questions/question/{questionId}")
        suspend fun postAnswer(
            @Path("questionId") questionId: Long,
            @Body data: Map<String, @JvmSuppressWildcards List<AnswerOption>>
        ): UserQuestion
    }
    data class AnswerOption(
        val optionId: Long? = null,
        val userSelected: Boolean? = null,
        val userValue: Int? = null,
        val userOrder: Int? = null
    )

    override fun answerQuestion(
        questionId: Long,
        options: List<AnswerOption>
    ): Flow<Result<UserQuestion>> {
        return flow {
            // Each collection repeats the POST, and the Result from the request handler is emitted
            // as the flow's only value.
            emit(retrofitRequestHandler.request {
                triviaServiceApi.postAnswer(
                    questionId,
                    mapOf("answer" to options)
                )
            })
        }
    }

    override fun count(queryParam: QueryParam) = triviaRepository.count(queryParam)

    override fun getAll(queryParam: QueryParam) = triviaRepository.getAll(queryParam)

    override fun get(queryParam: QueryParam) = triviaRepository.get(queryParam)

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<Question>?) = triviaRepository.saveItem(queryParam)
}
