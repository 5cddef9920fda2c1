package app.answer

import app.trivia4.TfcUserQuestion

/** Whether the answer has been judged: right, wrong or missed (not still waiting for the result). */
fun TfcUserQuestion?.isFinished(): Boolean =
    this != null && (status == "CORRECT" || status == "WRONG" || status == "MISSED")
