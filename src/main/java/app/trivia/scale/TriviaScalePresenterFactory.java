package app.trivia.scale;

import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;
import app.user2.UserApi;

public final class TriviaScalePresenterFactory implements bs.a_2 {

    /**
     * Only passes its arguments through. The order here must match the presenter constructor.
     */
    public static TriviaScalePresenter create(TriviaService triviaService, UserApi userApi, ReadyCheck readyCheck, Logger logger, List questions, js.f_2 coroutineContext) {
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
