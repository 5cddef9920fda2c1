/*
 * Builds a new TriviaPredictionPresenterImpl on each call, passing the service, ready check,
 * logger, list and coroutine context through unchanged.
 */
package app.trivia6;

import kotlin.coroutines.CoroutineContext;
import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;

public final class TriviaPredictionFactory implements bs.a_2 {
    public static TriviaPredictionPresenterImpl create(TriviaService triviaService, ReadyCheck readyCheck, Logger logger, List list, CoroutineContext context) {
        return new TriviaPredictionPresenterImpl(triviaService, readyCheck, logger, list, context);
    }
}
