/*
 * Listener that HiltBaseActivity registers on itself so member injection runs when the activity's
 * context becomes available. It shares the activity's injected flag, so injection happens at most
 * once per activity even if the callback fires again.
 */
package app.challenge.join;

import com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionCallback implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityInjectionCallback(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injects the activity the first time its context becomes available.
        HiltBaseActivity activity = this.activity;
        // The cast means only a LineupConfirmationScreenActivity can pass through here; any other
        // subclass throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((LineupActivityInjector) activity.generatedComponent()).injectActivity((LineupConfirmationScreenActivity) activity);
        }
    }
}
