/*
 * Static factory that builds a new TriviaSingleOptionPresenter on every call, forwarding all six
 * arguments, including the raw list, unchanged and in constructor order.
 */
package app.trivia.singleoption;

import kotlin.coroutines.CoroutineContext;
import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;
import app.user2.UserApi;

public final class ProviderFactory implements bs.a_2 {

    public static TriviaSingleOptionPresenter create(TriviaService triviaService, UserApi userApi, ReadyCheck readyCheck, Logger logger, List list, CoroutineContext coroutineContext) {
        return new TriviaSingleOptionPresenter(triviaService, userApi, readyCheck, logger, list, coroutineContext);
    }
}
