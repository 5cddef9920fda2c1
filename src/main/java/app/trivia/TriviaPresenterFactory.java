/*
 * Factory method that builds a TriviaSingleOptionPresenter from its service, user API, readiness
 * check, logger, list and coroutine context.
 */
package app.trivia;

import kotlin.coroutines.CoroutineContext;
import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;
import app.user2.UserApi;

public final class TriviaPresenterFactory implements bs.a_2 {
    public static TriviaSingleOptionPresenter createPresenter(TriviaService triviaService, UserApi userApi, ReadyCheck readyCheck, Logger logger, List list, CoroutineContext coroutineContext) {
        // Creates a new presenter on every call and passes the six arguments through in the same
        // order; the list is an unchecked raw List.
        return new TriviaSingleOptionPresenter(triviaService, userApi, readyCheck, logger, list, coroutineContext);
    }
}
