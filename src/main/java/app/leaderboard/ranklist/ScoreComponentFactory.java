/*
 * Builds a RanksListPresenter2 by passing the leaderboard service, subscription repository, event
 * channel, coroutine context, readiness check and logger straight to its constructor, in that
 * order. The class holds no fields, so each call returns a new presenter.
 */
package app.leaderboard.ranklist;

import app.leaderboard.LeaderboardService;
import app.event.EventChannel;
import app.event.GlobalEvent;
import app.platform.Logger;
import app.platform.ReadyCheck;
import kotlin.coroutines.CoroutineContext;
import userprofile.SubscriptionRepository;

import di.ModuleProvider;

/**
 * Factory for {@link RanksListPresenter2}.
 */
public final class ScoreComponentFactory implements ModuleProvider {

    public static RanksListPresenter2 create(
            LeaderboardService leaderboardApi,
            SubscriptionRepository subscriptionRepository,
            EventChannel<GlobalEvent> eventChannel,
            CoroutineContext coroutineContext,
            ReadyCheck readyCheck,
            Logger logger
    ) {
        return new RanksListPresenter2(
                leaderboardApi, subscriptionRepository, eventChannel,
                coroutineContext, readyCheck, logger);
    }
}
