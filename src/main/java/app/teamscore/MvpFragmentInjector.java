package app.teamscore;

/**
 * Interface for injecting {@link TeamScoreFragment}.
 */
public interface MvpFragmentInjector {

	/**
	 * Called once per fragment instance, guarded by the fragment's injected flag.
	 */
	void injectFragment(TeamScoreFragment fragment);

}
