package app.trivia;

import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;
import app.user2.UserApi;

public final class TriviaPresenterFactory implements bs.a_2 {
    /**
     * Passes every dependency straight through to a new presenter on each call; nothing is cached.
     */
    public static TriviaSingleOptionPresenter createPresenter(TriviaService triviaService, UserApi userApi, ReadyCheck readyCheck, Logger logger, List list, js.f_2 coroutineContext) {
        return new TriviaSingleOptionPresenter(triviaService, userApi, readyCheck, logger, list, coroutineContext);
    }
}
