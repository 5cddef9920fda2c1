/*
 * Builds LeaderboardAllPresenterImpl instances through a static method, so no factory instance or
 * injected state is needed.
 */
package app.leaderboard3;

import kotlin.coroutines.CoroutineContext;
import bs.ModuleProvider;

import app.platform.Logger;
import app.platform.ReadyCheck;

/**
 * Factory that provides {@link LeaderboardAllPresenterImpl} instances.
 */
public final class LeaderboardPresenterFactory implements ModuleProvider {

	/**
	 * Passes the two ints, the coroutine context, the network status and the logger through
	 * unchanged, and returns a fresh presenter on each call.
	 */
	public static LeaderboardAllPresenterImpl createPresenter(int placeholderSortBy,
	                                                          int initialMode,
	                                                          CoroutineContext ctx,
	                                                          ReadyCheck networkStatus,
	                                                          Logger logger) {
		return new LeaderboardAllPresenterImpl(placeholderSortBy, initialMode, ctx, networkStatus, logger);
	}

}
