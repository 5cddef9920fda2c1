/*
 * Injects a landing activity the first time its context becomes available, using the activity's
 * own component.
 */
package app.landing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.landing.LandingPageActivity;

public final class LandingActivityInjectListener implements OnContextAvailableListener{

    public final InjectableLandingActivity activity;

    public LandingActivityInjectListener(InjectableLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The shared injected flag stops a second callback from injecting again; the cast needs
        // the activity to be a LandingPageActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((LandingActivityInjector)activity.generatedComponent()).injectLandingActivity((LandingPageActivity) activity);
        }
    }

}
