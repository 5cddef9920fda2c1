/*
 * Static factory that builds a new ChallengeSummaryPresenterImpl on each call, handing the
 * repository, coroutine context, ready check, logger and key-value store to its constructor in
 * that order.
 */
package app.challenges.summary2;

import kotlin.coroutines.CoroutineContext;
import app.platform.KeyValueStore;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.userchallenge.UserChallengeRepository;

public final class PresenterFactory implements bs.a_2 {
    public static ChallengeSummaryPresenterImpl create(UserChallengeRepository userChallengeRepository, CoroutineContext coroutineContext, ReadyCheck readyCheck, Logger logger, KeyValueStore keyValueStore) {
        return new ChallengeSummaryPresenterImpl(userChallengeRepository, coroutineContext, readyCheck, logger, keyValueStore);
    }
}
