/*
 * Component-facing entry point used to inject the leaderboard fragment.
 */
package app.leaderboard2;

public interface MvpFragmentInjector {
    void injectFragment(LeaderboardFragment leaderboardFragment);
}
