package app.galvonex;

import java.util.List;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.trivia3.TriviaService;

/**
 * Static factory passing every dependency straight through to the presenter constructor, unchanged
 * and in the same order.
 */
public final class GalvoNexPresenterFactory implements bs.a_2 {

    public static GalvoNexPresenterImpl create(TriviaService triviaService,
                                   ReadyCheck checkRequirements,
                                   Logger logger,
                                   List questions,
                                   js.f_2 backgroundContext) {
        return new GalvoNexPresenterImpl(triviaService,
                checkRequirements,
                logger,
                questions,
                backgroundContext);
    }
}
