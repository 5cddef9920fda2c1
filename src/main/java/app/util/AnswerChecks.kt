/*
 * Judges a trivia answer by its exact, case-sensitive status string.
 */
package app.util

import app.trivia4.TfcUserQuestion

object AnswerChecks {
    /** Whether the server judged the answer right. */
    @JvmStatic
    fun isCorrect(answer: TfcUserQuestion): Boolean = answer.status == "CORRECT"
}
