package app.leaderboard3;

import com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity;

/**
 * Listener registered by {@link InjectableLeaderboardActivity} that injects the activity the first time it is called.
 */
public final class LeaderboardActivityContextListener implements c.b_2 {

	public final InjectableLeaderboardActivity owner;

	public LeaderboardActivityContextListener(InjectableLeaderboardActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		InjectableLeaderboardActivity activity = this.owner;
		if (!activity.injected) {
			// Set before injecting, and the cast requires the owner to be a
			// LeaderboardAllActivity.
			activity.injected = true;
			((LeaderboardActivityInjector) activity.M3()).injectLeaderboardActivity((LeaderboardAllActivity) activity);
		}
	}

}
