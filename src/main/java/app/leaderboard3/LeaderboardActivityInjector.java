/*
 * Injects the fields of a LeaderboardAllActivity; called once from the context listener.
 */
package app.leaderboard3;

import com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity;

/**
 * Interface for injecting {@link LeaderboardAllActivity}.
 */
public interface LeaderboardActivityInjector {

	void injectLeaderboardActivity(LeaderboardAllActivity activity);

}
