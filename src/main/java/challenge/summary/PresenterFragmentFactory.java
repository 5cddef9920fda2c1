/*
 * Builds a ChallengeSummaryPresenterImpl from a user-challenge repository, a coroutine context, a
 * ready check, a logger and a key-value store, and keeps no state of its own.
 */
package challenge.summary;

import app.platform.KeyValueStore;
import app.platform.Logger;
import app.platform.ReadyCheck;

import app.userchallenge.UserChallengeRepository;

import kotlin.coroutines.CoroutineContext;

import provider.ModuleProvider;

public final class PresenterFragmentFactory implements ModuleProvider {

    public static ChallengeSummaryPresenterImpl create(
            UserChallengeRepository userChallengeRepository,
            CoroutineContext viewContext,
            ReadyCheck readyCheck,
            Logger logger,
            KeyValueStore keyValueStore
    ) {
        // Each call returns a new presenter, with the arguments passed through in their declared
        // order.
        return new ChallengeSummaryPresenterImpl(
                userChallengeRepository,
                viewContext,
                readyCheck,
                logger,
                keyValueStore
        );
    }
}
