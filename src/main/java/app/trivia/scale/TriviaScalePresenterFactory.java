/*
 * Static factory that creates a TriviaScalePresenter, passing the trivia service, user API, ready
 * check, logger, question list and coroutine context to its constructor unchanged and in that
 * order.
 */
package app.trivia.scale;

import kotlin.coroutines.CoroutineContext;
import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;
import app.user2.UserApi;

public final class TriviaScalePresenterFactory implements bs.a_2 {

    public static TriviaScalePresenter create(TriviaService triviaService, UserApi userApi, ReadyCheck readyCheck, Logger logger, List questions, CoroutineContext coroutineContext) {
        return new TriviaScalePresenter(
                triviaService,
                userApi,
                readyCheck,
                logger,
                questions,
                coroutineContext
        );
    }
}
