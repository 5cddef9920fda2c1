/*
 * Builds a GalvoNexPresenterImpl from the trivia service, ready check, logger, question list and
 * background coroutine context.
 */
package app.galvonex;

import kotlin.coroutines.CoroutineContext;
import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;

public final class GalvoNexPresenterFactory implements bs.a_2 {

    public static GalvoNexPresenterImpl create(TriviaService triviaService,
                                   ReadyCheck checkRequirements,
                                   Logger logger,
                                   List questions,
                                   CoroutineContext backgroundContext) {
        // Arguments are passed straight through in the order received, and each call returns a new
        // presenter.
        return new GalvoNexPresenterImpl(triviaService,
                checkRequirements,
                logger,
                questions,
                backgroundContext);
    }
}
