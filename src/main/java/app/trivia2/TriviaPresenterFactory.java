/*
 * Creates a new TriviaQuestionsPresenter on each call and passes the service, readiness check,
 * logger, rules list and UI coroutine context through unchanged.
 */
package app.trivia2;

import java.util.List;

import bs.ModuleProvider;

import app.trivia3.TriviaService;

import app.platform.Logger;
import app.platform.ReadyCheck;

import kotlin.coroutines.CoroutineContext;

public final class TriviaPresenterFactory implements ModuleProvider {
    public static TriviaQuestionsPresenter create(TriviaService triviaService, ReadyCheck readyCheck, Logger analytics, List rules, CoroutineContext uiContext) {
        return new TriviaQuestionsPresenter(triviaService, readyCheck, analytics, rules, uiContext);
    }
}
