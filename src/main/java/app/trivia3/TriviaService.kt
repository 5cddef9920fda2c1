/*
 * Declares question access on top of ItemRepository plus answer submission, with fetchQuestions
 * defaulting to getAll so implementers need not supply it.
 */
package app.trivia3

import kotlinx.coroutines.flow.Flow
import app.trivia4.Question
import app.trivia4.TfcUserQuestion as UserQuestion
import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.Result

interface TriviaService: ItemRepository<Question> {
    fun answerQuestion(questionId: Long, options: List<AppTriviaService.AnswerOption>): Flow<Result<UserQuestion>>

    /** A challenge's open questions, read through the repository. */
    fun fetchQuestions(queryParam: QueryParam): Flow<Result<List<Question>>> = getAll(queryParam)
}
