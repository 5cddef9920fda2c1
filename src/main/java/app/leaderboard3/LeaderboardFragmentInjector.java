package app.leaderboard3;

/**
 * Interface for injecting {@link LeaderboardAllFragment}.
 */
public interface LeaderboardFragmentInjector {

	/**
	 * Called once per fragment instance, guarded by the fragment's injected flag.
	 */
	void injectFragment(LeaderboardAllFragment fragment);

}
