/*
 * Casts the activity's generated component to OnboardingSkinInjector and injects the activity the
 * first time a context becomes available. The activity is cast to OnBoardingBodyActivity, so
 * registering it from any other subclass throws.
 */
package onboardingbody;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.onboardingskin.OnboardingSkinInjector;
import com.rensafen.tfc.components.onboarding.body.OnBoardingBodyActivity;

/**
 * Added by BaseSkinActivity's constructor; the flag keeps injection to one run.
 */
public final class BaseSkinInjectListener implements OnContextAvailableListener {
    public final BaseSkinActivity activity;

    public BaseSkinInjectListener(BaseSkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later context callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((OnboardingSkinInjector) activity.generatedComponent()).injectOnBoardingBody((OnBoardingBodyActivity) activity);
        }
    }
}
