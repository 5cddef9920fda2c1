/*
 * Builds a ChallengeSummaryPresenter by passing every argument to its constructor unchanged and in
 * the same order, with no checks or defaults: the challenge and superpower ids, repository,
 * coroutine context, ready check and logger.
 */
package app.challenges.summary;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.userchallenge.UserChallengeRepository;

import bs.ModuleProvider;

import kotlin.coroutines.CoroutineContext;

public final class ChallengeSummaryFactory implements ModuleProvider {
    public static ChallengeSummaryPresenter create(
            long challengeId,
            long superpowerId,
            UserChallengeRepository userChallengeRepository,
            CoroutineContext coroutineContext,
            ReadyCheck readyCheck,
            Logger logger) {

        return new ChallengeSummaryPresenter(
                challengeId, superpowerId, userChallengeRepository, coroutineContext, readyCheck, logger
        );
    }
}
