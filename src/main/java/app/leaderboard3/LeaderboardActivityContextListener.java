/*
 * Injects a LeaderboardAllActivity once its context becomes available. It uses the owner's
 * injected flag so that repeated callbacks inject only the first time, and it relies on the
 * owner's component implementing LeaderboardActivityInjector.
 */
package app.leaderboard3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity;

/**
 * Listener registered by {@link InjectableLeaderboardActivity} that injects the activity the first time it is called.
 */
public final class LeaderboardActivityContextListener implements OnContextAvailableListener {

	public final InjectableLeaderboardActivity owner;

	public LeaderboardActivityContextListener(InjectableLeaderboardActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable(Context context) {
		InjectableLeaderboardActivity activity = this.owner;
		// The flag is set before injecting, so a second callback skips injection.
		if (!activity.injected) {
			activity.injected = true;
			((LeaderboardActivityInjector) activity.generatedComponent()).injectLeaderboardActivity((LeaderboardAllActivity) activity);
		}
	}

}
