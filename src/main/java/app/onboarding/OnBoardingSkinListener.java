package app.onboarding;

import com.rensafen.tfc.components.onboarding.skin.OnBoardingSkinActivity;

import contextaware.ContextAvailableListener;

/**
 * Added by OnBoardingHiltActivity's constructor; injects once a context becomes available.
 */
public final class OnBoardingSkinListener implements ContextAvailableListener {
    public final OnBoardingHiltActivity activity;
    public OnBoardingSkinListener(OnBoardingHiltActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void inject() {
        // The injected flag on the activity stops a second injection if the listener runs again.
        if (!activity.injected) {
            activity.injected = true;
            ((OnBoardingSkinInjector) activity.generatedComponent()).injectOnBoardingSkin((OnBoardingSkinActivity) activity);
        }
    }
}
