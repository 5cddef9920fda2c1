/*
 * Listener that HiltBaseActivity registers to inject itself the first time a context is available.
 * It uses the activity's shared injected flag to skip later calls.
 */
package app.playerprofile;

import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity;

public final class InjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Holds the activity to inject, which must be a PlayerProfileFullActivity or the cast below
     * throws.
     */
    public final HiltBaseActivity fragment;

    public InjectionCallback(HiltBaseActivity hiltBaseActivity) {
        this.fragment = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBaseActivity hiltBaseActivity = this.fragment;
        // Inject only once, when the context first becomes available
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((PlayerProfileInjector) hiltBaseActivity.generatedComponent()).injectPlayerProfile((PlayerProfileFullActivity) hiltBaseActivity);
        }
    }
}
