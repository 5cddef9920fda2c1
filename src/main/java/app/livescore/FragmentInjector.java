/*
 * Contract LiveScoreMvpFragment casts its component to when injecting LiveScoreFragment.
 */
package app.livescore;

public interface FragmentInjector {
    void inject(LiveScoreFragment liveScoreFragment);
}
