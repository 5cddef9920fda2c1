package app.leaderboard.ranklist;

/**
 * Implemented by the fragment component.
 */
public interface ScoreFragmentInjector {
    /**
     * The fragment component implements this; onAttach casts to it.
     */
    void inject(RanksListFragment fragment);
}
