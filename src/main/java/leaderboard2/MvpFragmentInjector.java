/*
 * Entry point that the fragment's Hilt component is cast to for injecting a LeaderboardFragment.
 */
package leaderboard2;

public interface MvpFragmentInjector {
    void inject(LeaderboardFragment fragment);
}
